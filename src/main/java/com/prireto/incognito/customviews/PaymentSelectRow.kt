/*
 * Draws one selectable payment choice: a coin image, a credit amount and a price, filled from XML
 * attributes when the row is built from a layout. The attribute constructor inflates the row
 * layout into itself, reads those attributes and parses the shown texts into inCurrentCredits and
 * inSelectedAmount. A click on the row or its radio button only reports the row's tag to the
 * listener set with SetSelectListener. The row's look changes only through ShowSelected, and
 * SetPrice rewrites both the price text and its value.
 */
package com.prireto.incognito.customviews

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import com.prireto.incognito.R

class PaymentSelectRow : RelativeLayout, View.OnClickListener {
    /**
     * Mirrors the flag last passed to ShowSelected; clicks do not change it.
     */
    var viewSelected = false
    lateinit var creditColorSelected: Drawable
    lateinit var creditColorNormal: Drawable

    internal var colorSelected: Int = 0
    internal var colorNormal: Int = 0
    internal var colorSelectedLabel: Int = 0
    internal var colorNormalLabel: Int = 0

    /**
     * Null until SetSelectListener is called, so clicks before that are ignored.
     */
    private var mSelectListener: OnPaymentSelectListener? = null
    /**
     * Comes from the psr_rowTag attribute and stays null when that attribute is absent or the
     * one-argument constructor is used.
     */
    internal var mRowTag: String? = null
    var inCurrentCredits: Int = 0
        private set
    var inSelectedAmount: Double? = null
        private set

    /**
     * Receives the tag of the clicked row, which may be null.
     */
    interface OnPaymentSelectListener {
        fun PaymentSelected(inTag: String?)
    }

    /**
     * Loads only the drawables and colors; it inflates no layout and reads no attributes, so the
     * credit and price values keep their defaults.
     */
    constructor(context: Context) : super(context) {
        creditColorSelected = resources.getDrawable(R.drawable.credit_button_select, null)
        creditColorNormal = resources.getDrawable(R.drawable.credit_button, null)

        colorSelected = ContextCompat.getColor(context, R.color.credits_selected)
        colorNormal = ContextCompat.getColor(context, android.R.color.white)
        colorSelectedLabel = ContextCompat.getColor(context, R.color.credits_selected_label)
        colorNormalLabel = ContextCompat.getColor(context, R.color.credits_normal_label)
    }

    /**
     * Replaces any earlier listener, so a row reports to one listener at a time.
     */
    fun SetSelectListener(inSelectListener: OnPaymentSelectListener) {
        mSelectListener = inSelectListener
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot true, inflate returns this row itself, so the click listener set on
        // view is set on the whole row.
        val view = inflater.inflate(
            R.layout.payment_select_row,
            this,
            true
        )

        view.setOnClickListener(this)
        view.findViewById<View>(R.id.paymentSelectRadioButton).setOnClickListener(this)

        Init()

        var res: Resources = resources

        val a = context.obtainStyledAttributes(attrs, R.styleable.PaymentSelectRow)

        try {
            // Falls back to the credit_coins_45 drawable when psr_coinImage is not given.
            var nID: Int =
                a.getResourceId(R.styleable.PaymentSelectRow_psr_coinImage, R.drawable.credit_coins_45)

            var bitmapImage: Bitmap = BitmapFactory.decodeResource(res, nID)

            view.findViewById<TextView>(R.id.creditAmountTextView)
                .setText(a.getString(R.styleable.PaymentSelectRow_psr_creditAmount))

            view.findViewById<TextView>(R.id.creditPriceTextView)
                .setText(a.getString(R.styleable.PaymentSelectRow_psr_creditPrice))

            mRowTag = a.getString(R.styleable.PaymentSelectRow_psr_rowTag)

            view.findViewById<ImageView>(R.id.paymentSelectCoinImage)
                .setImageBitmap(bitmapImage)

            // The amount text must be a plain integer such as "45", or toInt throws; the price
            // keeps everything after its first character, so "$4.99" becomes 4.99, and an empty
            // price text throws. In both cases the finally block still recycles the TypedArray.
            inCurrentCredits =
                view.findViewById<TextView>(R.id.creditAmountTextView).text.toString().toInt()
            // price text starts with a currency sign, skip it
            inSelectedAmount = view.findViewById<TextView>(R.id.creditPriceTextView).text.toString()
                .substring(1, view.findViewById<TextView>(R.id.creditPriceTextView).text.toString().length)
                .toDouble()
        } finally {
            // release the TypedArray so that it can be reused.
            a.recycle()
        }

        creditColorSelected = res.getDrawable(R.drawable.credit_button_select, null)
        creditColorNormal = res.getDrawable(R.drawable.credit_button, null)

        colorSelected = ContextCompat.getColor(context, R.color.credits_selected)
        colorNormal = ContextCompat.getColor(context, android.R.color.white)
        colorSelectedLabel = ContextCompat.getColor(context, R.color.credits_selected_label)
        colorNormalLabel = ContextCompat.getColor(context, R.color.credits_normal_label)
    }

    /**
     * Formats to two decimals with a leading dollar sign, so 4.5 shows as "$4.50" while
     * inSelectedAmount keeps 4.5.
     */
    fun SetPrice(inPrice: Double?) {
        inSelectedAmount = inPrice
        findViewById<TextView>(R.id.creditPriceTextView).text = "$" + String.format(
            "%.2f",
            inSelectedAmount
        )
    }

    /**
     * One flag drives the background, the text colors and the radio button. The price uses
     * colorSelectedLabel when selected and colorNormalLabel otherwise. The listener is not notified.
     */
    fun ShowSelected(inIsSelected: Boolean) {
        viewSelected = inIsSelected

        // Swaps between the two drawables loaded at construction rather than tinting one.
        findViewById<ConstraintLayout>(R.id.paymentRowLayout).background =
            if (viewSelected) creditColorSelected else creditColorNormal
        findViewById<TextView>(R.id.creditAmountTextView).setTextColor(
            if (viewSelected) colorSelected else colorNormal
        )
        findViewById<TextView>(R.id.creditPriceTextView).setTextColor(
            if (viewSelected) colorSelectedLabel else colorNormalLabel
        )
        findViewById<TextView>(R.id.creditsText).setTextColor(
            if (viewSelected) colorSelected else colorNormal
        )

        // Clicking the radio button checks it on its own; this line sets it back in line with
        // viewSelected whenever ShowSelected runs.
        findViewById<RadioButton>(R.id.paymentSelectRadioButton).isChecked = viewSelected
    }

    /**
     * Gives the lateinit drawables their values before anything reads them; ShowSelected depends
     * on them.
     */
    private fun Init() {
        creditColorSelected = resources.getDrawable(R.drawable.credit_button_select, null)
        creditColorNormal = resources.getDrawable(R.drawable.credit_button, null)

        colorSelected = ContextCompat.getColor(context, R.color.credits_selected)
        colorNormal = ContextCompat.getColor(context, android.R.color.white)
        colorSelectedLabel = ContextCompat.getColor(context, R.color.credits_selected_label)
        colorNormalLabel = ContextCompat.getColor(context, R.color.credits_normal_label)
    }

    /**
     * Both the row and its radio button route here, and the tag is forwarded unchanged.
     */
    override fun onClick(inView: View) {
        mSelectListener?.PaymentSelected(mRowTag)
    }



}
