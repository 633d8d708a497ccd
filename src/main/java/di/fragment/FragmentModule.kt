/*
 * Supplies the fragment container view id and the activity's support fragment manager, so both can
 * be provided together.
 */
package di.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.seekbar.R

class FragmentModule {

    fun provideFragmentContainerId() = R.id.zma_fragment_container

    fun provideFragmentManager(
        activity: AppCompatActivity
    ): FragmentManager {
        return activity.supportFragmentManager
    }
}
