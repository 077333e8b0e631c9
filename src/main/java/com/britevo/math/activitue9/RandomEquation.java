/*
 * Declares an empty public class with no fields or methods.
 */
package com.britevo.math.activitue9;

public class RandomEquation {
}
