/*
 * Supplies a pager with three onboarding pages, each an OnboardingPageFragment built from an image
 * resource and a title and body string.
 */
package app.timezone.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.resources.DrawableRes
import app.resources.StringRes
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.OnboardingPageFragment

// behavior 1: only the current fragment is resumed
class TravelPagerAdapter constructor(
    context: Context,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, 1) {
    /**
     * All three fragments are built when the adapter is constructed, with their strings resolved
     * from the context at that point; getItem hands back these same instances every time.
     */
    private val fragments = listOf(
        OnboardingPageFragment.newInstance(
            DrawableRes.onboarding_image_1,
            context.getString(StringRes.onboarding_title_1),
            context.getString(StringRes.onboarding_text_1)
        ),
        OnboardingPageFragment.newInstance(
            DrawableRes.onboarding_image_2,
            context.getString(StringRes.onboarding_title_2),
            context.getString(StringRes.onboarding_text_2)
        ),
        OnboardingPageFragment.newInstance(
            DrawableRes.onboarding_image_3,
            context.getString(StringRes.onboarding_title_3),
            context.getString(StringRes.onboarding_text_3)
        )
    )

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * position must be 0 to 2; any other value throws IndexOutOfBoundsException from the list.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
