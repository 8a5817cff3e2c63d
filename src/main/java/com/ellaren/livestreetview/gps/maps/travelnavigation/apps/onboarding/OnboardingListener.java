/*
 * Receives the position of a newly selected page.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.onboarding;

public interface OnboardingListener {
    public void onPageSelected(int position);
}
