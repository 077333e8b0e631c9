package com.britevo.math;

import static org.junit.Assert.*;

import com.britevo.math.fragment.FragmentHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        FragmentHomeActivity a = Robolectric.buildActivity(FragmentHomeActivity.class).setup().get();
        assertNotNull(a.findViewById(R.id.examen));
    }
}
