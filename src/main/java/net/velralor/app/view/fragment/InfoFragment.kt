/*
 * Reads a title and an HTML description from the fragment's arguments in onCreate, then inflates
 * the web-view layout in onCreateView and fills it. Before filling, it has the host MainActivity
 * apply its default settings and text fonts and hide its bottom bar.
 */
package net.velralor.app.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import net.velralor.app.classes.setWebViewContent
import net.velralor.app.databinding.FragmentWebViewBinding
import net.velralor.app.view.activity.MainActivity

/**
 * Shows one service's or package's "title" and its "Model" description (HTML) in a web view.
 * A missing argument shows as empty.
 */
class InfoFragment() : Fragment() {
    private lateinit var act: MainActivity
    constructor(act: MainActivity) : this() { this.act = act }
    /**
     * Whichever constructor ran, act is set again here from the context. A host that is not a
     * MainActivity fails at this cast.
     */
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }
    private val TAG = "InfoFragment"
    var title = ""
    var description = ""

    lateinit var binding: FragmentWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys are "title" and "Model"; an absent argument or bundle leaves an empty string.
        title = arguments?.getString("title").orEmpty()
        description = arguments?.getString("Model").orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            binding = FragmentWebViewBinding.inflate(inflater, container, false)
            // Must run after inflate, since initViews writes into binding and hands its root to
            // the activity.
            initViews()

        } catch (e: Exception) {
            Log.e(
                "$TAG onCreateLine>>LineNumber: ${Thread.currentThread().stackTrace[2].lineNumber}",
                e.message.toString()
            )
        }
        return binding.root
    }

    private fun initViews() {
        act.setupDefaultSettings()
        act.setTextFonts(binding.root)
        act.hideBottomBar()
        binding.title.text = title
        setWebViewContent(description, binding.webView)
    }

}
