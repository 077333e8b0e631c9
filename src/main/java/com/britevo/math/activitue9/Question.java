/*
 * Holds one arithmetic question as strings: the first operand, the operator sign, the second
 * operand and the answer. The constructor sets them once, and each is read back through its
 * getter.
 */
package com.britevo.math.activitue9;

public class Question {

    private String NUMA, SIGN, NUMB, ANSWER;

    public Question(String NUMA, String SIGN, String NUMB, String EGALE,
                    String CHOIX1, String CHOIX2, String CHOIX3, String ANSWER) {
        this.NUMA = NUMA;
        this.SIGN = SIGN;
        this.NUMB = NUMB;
        this.ANSWER = ANSWER;
    }

    public String getNUMA() {
        return NUMA;
    }

    public String getSIGN() {
        return SIGN;
    }

    public String getNUMB() {
        return NUMB;
    }

    public String getANSWER() {
        return ANSWER;
    }
}
