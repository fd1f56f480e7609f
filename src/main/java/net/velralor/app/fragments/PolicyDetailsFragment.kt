/*
 * Inflates the policy details layout and returns its root view. initViews is called right after
 * inflation but has an empty body, so the screen shows the layout exactly as inflated.
 */
package net.velralor.app.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import net.velralor.app.databinding.FragmentPolicyDetailsBinding
import net.velralor.app.view.activity.MainActivity

/**
 * Gets its MainActivity from the constructor or, when recreated, from onAttach.
 */
class PolicyDetailsFragment() : Fragment() {
    private lateinit var act: MainActivity
    constructor(act: MainActivity) : this() { this.act = act }
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }
    /**
     * Assigned only in onCreateView, so it must not be read before the view is created.
     */
    lateinit var binding: FragmentPolicyDetailsBinding
    private val TAG: String = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("Entered HomeFragment !!!====<>>>>>")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ):
            View {
        // If inflation throws, the error is logged with the class name and the stack frame 2 line
        // number.
        try {
            binding = FragmentPolicyDetailsBinding.inflate(inflater, container, false)
            initViews()
        } catch (e: Exception) {
            Log.e(
                "$TAG onCreateLine>>LineNumber: ${Thread.currentThread().stackTrace[2].lineNumber}", e.message.toString()
            )
        }
        return binding.root
    }

    private fun initViews() {}
}
