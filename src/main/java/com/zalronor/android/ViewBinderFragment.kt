/*
 * Base fragment that injects its fields through Dagger when attached, inflates the layout a
 * subclass names, binds its views with ButterKnife and releases those bindings when the view is
 * destroyed.
 */
package com.zalronor.android

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import butterknife.ButterKnife
import butterknife.Unbinder

import com.zalronor.android.analytics.ZalronorAnalytics
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

abstract class ViewBinderFragment : Fragment() {

    @Inject
    lateinit var zalronorAnalytics: ZalronorAnalytics

    @get:LayoutRes
    protected abstract val layout: Int
    private lateinit var unbinder: Unbinder

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * The host activity must be a ZalronorRoboFragmentActivity, because any other host makes the
     * cast below throw on every resume.
     */
    override fun onResume() {
        super.onResume()
        (this.activity as ZalronorRoboFragmentActivity).loadCurrentUserIfNeeded()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself, so the container only supplies layout parameters.
        val mainView = inflater.inflate(layout, container, false)
        this.unbinder = ButterKnife.bind(this, mainView)
        return mainView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Empty by default
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // unbinder is set only in onCreateView, so a subclass that replaces it without calling
        // super leaves unbinder uninitialized here and unbind throws.
        unbinder.unbind()
    }
}
