/*
 * Builds a compound text field inside a RelativeLayout. It inflates a binding that holds two
 * alternative editors, an animated TextInputLayout one and a fixed one with its own label, and
 * shows only the one that showAnimatedET selects. The constructor reads XML attributes and then
 * sets up the visible editor: its font by language, its input type code, its alignment and an
 * optional dropdown arrow. The hint and text properties, enable and the view getters all route to
 * whichever editor is active. Instance state is saved as one Bundle that holds the super state
 * plus the children's states.
 */
package net.velralor.app.components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputLayout

import net.velralor.app.R
import net.velralor.app.classes.context as activityContext
import net.velralor.app.classes.isEnglish
import net.velralor.app.classes.restoreChildViewStates
import net.velralor.app.classes.saveChildViewStates
import net.velralor.app.classes.showAnimatedET
import net.velralor.app.classes.showLabelOnEditText
import net.velralor.app.databinding.CustomEditTextBinding

class CustomEditText : RelativeLayout {

    /**
     * Must be inflated before any property below is assigned, because their setters write to these
     * views.
     */
    var binding: CustomEditTextBinding

    /**
     * The getter reads the active editor's hint, not the backing field, so the field only records
     * the last value set.
     */
    var hint = ""
        get() = getEtHint()
        set(value) {
            field = value
            setEtHint(value)
        }

    /**
     * Reads and writes go straight to the active editor's text.
     */
    var text = ""
        get() = getEtText()
        set(value) {
            field = value
            setEtText(value)
        }

    /**
     * Enables or disables both editors together, whichever layout is visible.
     */
    var enable = true
        set(value) {
            field = value
            // Both fields are affected, whichever layout shows.
            binding.animEt1.isEnabled = enable
            binding.animEt1.isFocusable = enable
            binding.fixedEt1.isEnabled = enable
            binding.fixedEt1.isFocusable = enable
        }

    /**
     * Code read from XML: 0 text, 1 password, 2 multiline, 3 email, 4 number, 6 phone. Code 5 is
     * used only by the icon setter, and setInputType has no case for it.
     */
    private var inputType = 0
    private var isDropdown = false
    private var removeBg = false
    private var isSearch = false
    /**
     * For code 5 only ivStart is shown and no drawable is set. For any other code both end images
     * are shown with this drawable, even when it is null.
     */
    var icon: Drawable? = null
        set(value) {
            field = value
            if (inputType == 5) {   // dropdown with right & left arrow
                binding.ivStart.visibility = View.VISIBLE
            } else {              // right arrow only
                binding.ivStart.visibility = View.GONE
                binding.ivEnd.visibility = View.VISIBLE
                binding.ivEnd.setImageDrawable(icon)
                binding.ivEnd1.visibility = View.VISIBLE
                binding.ivEnd1.setImageDrawable(icon)
            }
        }
    /**
     * A null value changes nothing, so the start image keeps its current visibility.
     */
    var iconStart: Drawable? = null
        set(value) {
            field = value
            if (value != null) {
                binding.ivStart.visibility = View.VISIBLE
                binding.ivStart.setImageDrawable(iconStart)
            }
        }
    var title: String? = null
        set(value) {
            field = value
            if (value != null) {
                binding.fixedTvTitle.visibility = View.VISIBLE
                binding.fixedTvTitle.text = value
            }
        }

    //------------------------------------------------------------------------------------------------------------------
    /**  function to get all View outside the layout   */
    var editText: EditText? = null
        get() = if (showAnimatedET) binding.animEt1
        else binding.fixedEt1
    /**
     * Every read has the side effect of making ivStart visible.
     */
    var iconStart1: ImageView? = null
        get() {
            binding.ivStart.visibility = View.VISIBLE
            return binding.ivStart
        }
    var tvOnClick: TextView? = null
        get() = if (showAnimatedET) binding.tvAnimOnClick
        else binding.tvFixedOnClick
    /**
     * Always the shared end image, whichever layout is active.
     */
    var iconOnClick: ImageView? = null
        get() = binding.ivEnd
    var checkboxOnClick: CheckBox? = null
        get() = binding.checkboxPassword

    constructor(context: Context) : this(context, null, 0, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(
        context,
        attrs,
        defStyle,
        0
    )
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyle,
        defStyleRes
    ) {
        // Passing this as the parent attaches the inflated views to this layout.
        binding = CustomEditTextBinding.inflate(LayoutInflater.from(context), this)
        /**  get attributes defined in xml   */
        val a: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.custom_component_attributes
        )

        // Assigning hint runs setEtHint, which depends on showAnimatedET and showLabelOnEditText.
        hint =
            a.getString(R.styleable.custom_component_attributes_hint) ?: ""

        text =
            a.getString(R.styleable.custom_component_attributes_text) ?: ""

        // Read before icon because the icon setter branches on this code.
        inputType =
            a.getInt(
                R.styleable.custom_component_attributes_inputType,
                0
            )
        isDropdown =
            a.getBoolean(R.styleable.custom_component_attributes_isDropdown, false)
        icon =
            a.getDrawable(R.styleable.custom_component_attributes_icon)

        iconStart =
            a.getDrawable(R.styleable.custom_component_attributes_iconStart)

        removeBg =
            a.getBoolean(R.styleable.custom_component_attributes_removeBg, false)
        isSearch =
            a.getBoolean(R.styleable.custom_component_attributes_isSearch, false)
        // Returns the TypedArray for reuse; it must not be read after this call.
        a.recycle()


        if (showAnimatedET) {
            binding.fixedEt.visibility = View.GONE
            binding.animationEt.visibility = View.VISIBLE
            if (isEnglish()) {
                binding.animEt1.typeface = Typeface.createFromAsset(
                    activityContext?.assets,
                    "fonts/Poppins-Regular.ttf"
                )  // for English
                binding.animTextInputLayout1.typeface = Typeface.createFromAsset(
                    activityContext?.assets,
                    "fonts/Poppins-Regular.ttf"
                )
            } else {                                                                                    // for Arabic
                binding.animEt1.typeface = Typeface.createFromAsset(
                    activityContext?.assets,
                    "fonts/Cairo-Regular.ttf"
                )
                binding.animTextInputLayout1.typeface = Typeface.createFromAsset(
                    activityContext?.assets,
                    "fonts/Cairo-Regular.ttf"
                )
            }

            binding.animTextInputLayout1.hint = hint

            setInputType(binding.animEt1)
            // For multiline the overlay keeps its layout visibility.
            if (inputType != 2) {
                binding.tvAnimOnClick.visibility = if (isDropdown) View.VISIBLE else View.GONE
            }
            setLangGravity(binding.animEt1)

            // A dropdown field that is not multiline is disabled so it takes no typing, and
            // tvAnimOnClick (the tvOnClick view) is made visible for it. A multiline dropdown
            // stays editable but opens no soft keyboard on focus.
            if (isDropdown) {
                // This replaces the drawable that the icon setter put on ivEnd; ivEnd1 keeps the
                // icon.
                addDropArrow(
                    binding.animEt1,
                    ContextCompat.getDrawable(context, R.drawable.forrward_arrow)
                )
                if (inputType != 2) {
                    binding.animEt1.isEnabled = false
                } else {
                    binding.animEt1.showSoftInputOnFocus = false
                }

            }
        } else {
            binding.animationEt.visibility = View.GONE
            binding.fixedEt.visibility = View.VISIBLE
            // English Or Arabic

            if (isEnglish()) {
                binding.fixedEt1.typeface = Typeface.createFromAsset(
                    activityContext?.assets,
                    "fonts/Poppins-Regular.ttf"
                )  // for English
            } else {
                binding.fixedEt1.typeface = Typeface.createFromAsset(
                    activityContext?.assets,
                    "fonts/Cairo-Regular.ttf"
                )
            }

            // When the label shows, setEtHint leaves the editor hint empty so the text is not
            // shown twice.
            binding.fixedTvLabel.visibility = if (showLabelOnEditText) View.VISIBLE else View.GONE

            setInputType(binding.fixedEt1)
            binding.tvFixedOnClick.visibility = if (isDropdown) View.VISIBLE else View.GONE


            if (isDropdown) {
                addDropArrow(
                    binding.fixedEt1,
                    ContextCompat.getDrawable(context, R.drawable.forrward_arrow)
                )
                // Unlike the animated layout, the fixed dropdown is disabled even when it is
                // multiline.
                binding.fixedEt1.isEnabled = false
            }


            setLangGravity(binding.fixedEt1)

        }



    }


    //------------------------------------------------------------------------------------------------------------------
    private fun setLangGravity(et: EditText) {
        // Multiline is skipped here because setInputType already aligns it to the start and to the
        // top.
        if (inputType != 2)                            // inputType MULTILINE
            et.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
    }

    private fun setInputType(et: EditText) {
        when (inputType) {
            0 -> et.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME           // inputType TEXT
            1 -> {
                et.inputType = (
                        InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT          // inputType PASSWORD
                        )
                // The password toggle is set on the animated layout even when et is the fixed
                // editor.
                binding.animTextInputLayout1.endIconMode =
                    TextInputLayout.END_ICON_PASSWORD_TOGGLE       // password with show & hide icon
            }
            2 -> {
                et.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_NORMAL or InputType.TYPE_TEXT_FLAG_MULTI_LINE // inputType MULTILINE
                // Equal min and max give a fixed height of four lines.
                et.maxLines = 4
                et.minLines = 4
                et.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                et.gravity = Gravity.TOP

                // let the multiline field scroll instead of its parent
                et.setOnTouchListener { v, event ->
                    et.parent.requestDisallowInterceptTouchEvent(
                        true
                    ); false
                }

                // The rounded corners apply only to the animated layout.
                if (showAnimatedET)
                binding.animTextInputLayout1.setBoxCornerRadii(70f, 70f, 70f, 70f)
            }
            3 -> et.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT  // inputType EMAIL
            4 -> et.inputType = InputType.TYPE_CLASS_NUMBER                   // inputType NUMBER
            // Code 5 and unknown codes leave the editor's input type unchanged.
            6 -> et.inputType = InputType.TYPE_CLASS_PHONE   // inputType PHONE


        }
    }

    private fun getEtText(): String {
        return if (showAnimatedET) binding.animEt1.text.toString()
        else binding.fixedEt1.text.toString()
    }

    private fun setEtText(value: String) {
        Log.e("CustomEditText", " ontext changed 3333333333333333333333333333")
        if (showAnimatedET) binding.animEt1.setText(value)
        else {
            binding.fixedEt1.setText(value)
        }
    }

    private fun getEtHint(): String {
        return if (showAnimatedET) binding.animEt1.hint.toString()
        else binding.fixedEt1.hint.toString()
    }

    /**
     * The animated layout shows the hint on its TextInputLayout. The fixed layout puts it on the
     * label and blanks the editor hint when the label is visible.
     */
    private fun setEtHint(value: String) {
        if (showAnimatedET) binding.animTextInputLayout1.hint = value
        else {
            binding.fixedTvLabel.text = value
            binding.fixedEt1.hint = if (showLabelOnEditText) "" else value
        }
    }

    /**
     * Clears icon before every change and whenever the text has fewer than 3 characters. Each
     * clear runs the icon setter, which for codes other than 5 shows both end images with no
     * drawable.
     */
    private fun addTextChangeListener(et: EditText) {
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                icon = null
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.e("CustomEditText", "etSearch.text.length ====>>>> " + et.text.length)
                if (s!!.length < 3) {
                    icon = null
                }
            }

            override fun afterTextChanged(s: Editable?) {
                Log.e("CustomEditText", " et.text.length ===>>> " + et.text.length)
                if (s!!.length > 2) {
                    Handler().postDelayed({
                    }, 2000)
                } else {
                    icon = null
                }
            }
        })
    }

    /**
     * et is not used; the arrow always goes on the shared end image.
     */
    private fun addDropArrow(et: EditText, drawable: Drawable?) {
        binding.ivEnd.visibility = View.VISIBLE
        binding.ivEnd.setImageDrawable(drawable)
    }

    //-----------------------------------------------------------------------------------------------------------
    // this method is called to save instance states either by itself or by its parents
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Freezing self only calls this view's onSaveInstanceState and skips the usual per-id save
        // of the children. That way children with the same ids in several instances do not
        // overwrite each other in the shared container; their states travel inside this view's
        // Bundle instead.
        dispatchFreezeSelfOnly(container)
    }


    // this method is called to restore instance states either by itself or by its parents
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // Matches the save side: only this view's onRestoreInstanceState is called, and it
        // restores the children from the Bundle.
        dispatchThawSelfOnly(container)
    }


    // this method is called to save instance state when changing orientation or backgrounding the app
    override fun onSaveInstanceState(): Parcelable? {
        // Packs the super state and a SparseArray of the direct children's hierarchy states into
        // one Bundle.
        Log.i("ByHand", "onSaveInstanceState")
        return Bundle().also { outState ->
            Log.i("ByHand", "Writing children state to sparse array")
            // save the super state (NOTE: pass it the Parcelable returned by super()
            // - not the one out of the bundle.  This seems unintuitive and might be confusing,
            // but makes sense when you realise dispatchSaveInstanceState (which originally received the "state" Parcelable,
            // calls into this method through its call to onSaveInstanceState())
            outState.putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState())
            // Write children state to bundle as sparse array
            outState.putSparseParcelableArray(
                SPARSE_STATE_KEY, saveChildViewStates()
            )
        }
    }


    /**
     * A state that is not a Bundle goes to super unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        Log.i("ByHand", "onRestoreInstanceState")
        var passToSuper: Parcelable? = state

        if (state is Bundle) {
            // Read children children state from sparse array
            Log.i("ByHand", "Reading children children state from sparse array")
            // Restores the children from their own sparse array, keyed by their view ids.
            state.getSparseParcelableArray<Parcelable>(SPARSE_STATE_KEY)?.also {
                this.restoreChildViewStates(it)
            }
            // pull out the super state (NOTE: pass it the value retrieved from the bundle - not the original state value)
            passToSuper = state.getParcelable(SUPER_STATE_KEY)
            Log.e("CustomEditText", " ontext changed 555555555555555555555555555")
        }
        // Super must get the extracted super state, since View rejects a plain Bundle, which is
        // not a saved-state object.
        super.onRestoreInstanceState(passToSuper)

    }

    /**
     * Bundle keys; save and restore must use the same ones.
     */
    companion object {
        private const val SUPER_STATE_KEY = "SUPER_STATE_KEY"
        private const val SPARSE_STATE_KEY = "SPARSE_STATE_KEY"
    }
}
