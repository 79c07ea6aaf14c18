/*
 * Shows one onboarding page with a summary title, subtitle, logo and image, placing the logo and
 * image with margins derived from screen height. Tapping the continue area asks the host listener
 * to advance, and with no listener set the tap does nothing.
 */
package com.drasaren.news.ui.onboarding

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.drasaren.android.news_tw.R
import com.drasaren.news.databinding.OnboardingNewFragmentLayoutBinding

class OnboardingSummarizeFragment: OnboardingFragment() {
    private lateinit var binding: OnboardingNewFragmentLayoutBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // binding is assigned here, before onViewCreated reads it.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = OnboardingNewFragmentLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Margins scale with screen height relative to a 667px design height
        val logoMarginTop = (context?.resources?.displayMetrics?.heightPixels ?: 0) * 65 / 667
        val iconMarginTop = (context?.resources?.displayMetrics?.heightPixels ?: 0) * 12 / 667
        Log.d("dev_new","marginTop:${logoMarginTop},${iconMarginTop}")
        binding.mainTitle.text = context?.resources?.getString(R.string.onboarding_summarize_title)
        binding.subTitle.text = context?.resources?.getString(R.string.onboarding_summarize_subtitle)
        binding.loginLogo.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.login_logo_tw_1))
        binding.loginLogo.updateLayoutParams<ConstraintLayout.LayoutParams> {
            setMargins(0, logoMarginTop, 0, 0)
        }
        binding.notificationImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
            setMargins(0, iconMarginTop, 0, 0)
        }
        binding.notificationImage.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.summarize_introduction_tw))
        binding.continueLayout.setOnClickListener { listener?.onNext() }
    }
}
