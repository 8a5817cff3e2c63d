/*
 * Holds an app bar's top-level destination IDs, an optional openable drawer layout and an optional
 * navigate-up listener, all fixed when the object is built. The constructor is private, so
 * instances come only from Builder. Its init copies the given IDs into its own HashSet, the
 * chainable setters record the drawer and the listener, and build passes all three to the
 * constructor.
 */
package app.navigation

import androidx.customview.widget.Openable as OpenableLayout

class AppBarConfiguration private constructor(
    private val topLevelDestinationIds: Set<Int>,
    private val drawerLayout: OpenableLayout?,
    private val navigateUpListener: NavigateUpListener?
) {

    interface NavigateUpListener

    class Builder(topLevelDestinationIds: Set<Int>) {
        /**
         * Duplicate IDs collapse here, so passing the same ID twice leaves one entry.
         */
        private val topLevelDestinationIds: MutableSet<Int> = HashSet()

        private var drawerLayout: OpenableLayout? = null

        private var navigateUpListener: NavigateUpListener? = null

        fun setDrawerLayout(drawerLayout: OpenableLayout?): app.navigation.AppBarConfiguration.Builder {
            this.drawerLayout = drawerLayout
            return this
        }

        fun setNavigateUpListener(navigateUpListener: NavigateUpListener?): app.navigation.AppBarConfiguration.Builder {
            this.navigateUpListener = navigateUpListener
            return this
        }

        /**
         * Builds an [AppBarConfiguration] from the information added to the builder.
         */
        fun build(): app.navigation.AppBarConfiguration {
            return app.navigation.AppBarConfiguration(topLevelDestinationIds, drawerLayout, navigateUpListener)
        }

        /**
         * Copies the given top level destination IDs into the builder.
         */
        init {
            this.topLevelDestinationIds.addAll(topLevelDestinationIds)
        }
    }

}
