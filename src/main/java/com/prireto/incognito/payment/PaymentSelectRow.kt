/*
 * Shows one selectable credit package as a row with an amount, a price, a coin image and a radio
 * button. The XML constructor fills these from layout attributes and parses the amount and price
 * into numbers. Callers attach a listener and a package, and call ShowSelected to restyle the row.
 * A click on the row or its radio button only reports the attached package to the listener; the
 * row never changes its own selected state.
 */
package com.prireto.incognito.payment

import android.content.Context
import android.content.res.Resources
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
import com.prireto.incognito.models.PaymentPackage

class PaymentSelectRow : RelativeLayout, View.OnClickListener {

        var viewSelected:Boolean = false
        var creditColorSelected:Drawable
        var creditColorNormal:Drawable
        internal var colorSelected:Int = 0
        internal var colorNormal:Int = 0
        internal var colorSelectedLabel:Int = 0
        internal var colorNormalLabel:Int = 0
        internal var mRowTag:String? = null
        /**
         * Parsed from the amount text in the XML constructor; stays 0 when the row is built from
         * code.
         */
        var inCurrentCredits:Int = 0; private set
        /**
         * Price text with its first character dropped, e.g. "$4.99" gives 4.99; SetPrice replaces
         * it.
         */
        var inSelectedAmount:Double? = null; private set
        internal var mPaymentPackage:PaymentPackage? = null

        /**
         * The drawables have no initializer, so this block must assign them before any constructor
         * body runs; Init later assigns the same resources again.
         */
        init {
                creditColorSelected = resources.getDrawable(R.drawable.credit_button_select, null)
                creditColorNormal = resources.getDrawable(R.drawable.credit_button, null)
                colorSelected = ContextCompat.getColor(context, R.color.credits_selected)
                colorNormal = ContextCompat.getColor(context, android.R.color.white)
                colorSelectedLabel = ContextCompat.getColor(context, R.color.credits_selected_label)
                colorNormalLabel = ContextCompat.getColor(context, R.color.credits_normal_label)
        }

        interface OnPaymentSelectListener {
                /**
                 * Receives whatever SetPaymentPackage stored, which is null if it was never
                 * called.
                 */
                fun PaymentSelected(payPackage:PaymentPackage?)
        }

        private var mSelectListener:OnPaymentSelectListener? = null

        fun SetSelectListener(inSelectListener: OnPaymentSelectListener)
        {
                mSelectListener = inSelectListener
        }

        constructor(context: Context) : super(context)

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
                // With attachToRoot true, inflate returns this row itself, so the next line sets
                // the click listener on the whole row.
                val view = LayoutInflater.from(context).inflate(R.layout.payment_select_row_layout, this, true)
                view.setOnClickListener(this)

                view.findViewById<RadioButton>(R.id.paymentSelectRadioButton).setOnClickListener(this)
                Init()
                val resources:Resources = getResources()
                // The typed array must be recycled, so the finally block releases it even when the
                // parsing below throws.
                val ta = context.obtainStyledAttributes(attrs, R.styleable.PaymentSelectRow)

                try {
                        // Falls back to the default coin drawable when the layout gives no
                        // psr_coinImage.
                        val coinBitmap = BitmapFactory.decodeResource(resources, ta.getResourceId(R.styleable.PaymentSelectRow_psr_coinImage, R.drawable.credit_coins_45))

                        view.findViewById<TextView>(R.id.creditAmountTextView).setText(ta.getString(R.styleable.PaymentSelectRow_psr_creditAmount))
                        view.findViewById<TextView>(R.id.creditPriceTextView).setText(ta.getString(R.styleable.PaymentSelectRow_psr_creditPrice))
                        mRowTag = ta.getString(R.styleable.PaymentSelectRow_psr_rowTag)
                        view.findViewById<ImageView>(R.id.paymentSelectCoinImage).setImageBitmap(coinBitmap)

                        // toInt throws NumberFormatException when the amount attribute is missing
                        // or not a whole number, so construction fails.
                        inCurrentCredits = view.findViewById<TextView>(R.id.creditAmountTextView).text.toString().toInt()
                        inSelectedAmount = view.findViewById<TextView>(R.id.creditPriceTextView).text.toString().substring(1, view.findViewById<TextView>(R.id.creditPriceTextView).text.toString().length).toDouble()
                }
                finally {
                        ta.recycle()
                }
        }

        fun SetPrice(inPrice:Double?)
        {
                inSelectedAmount = inPrice
                // Stores the raw value but shows it rounded to two places in the default locale,
                // e.g. 4.5 shows as "$4.50".
                findViewById<TextView>(R.id.creditPriceTextView).text = "$" + String.format("%.2f", inSelectedAmount)
        }

        fun ShowSelected(inIsSelected:Boolean)
        {
                viewSelected = inIsSelected
                // The amount and the "credits" label share one color pair, while the price uses
                // the separate label pair.
                findViewById<ConstraintLayout>(R.id.paymentRowLayout).setBackground(if(viewSelected) creditColorSelected else creditColorNormal)
                findViewById<TextView>(R.id.creditAmountTextView).setTextColor(if(viewSelected) colorSelected else colorNormal)
                findViewById<TextView>(R.id.creditPriceTextView).setTextColor(if(viewSelected) colorSelectedLabel else colorNormalLabel)
                findViewById<TextView>(R.id.creditsText).setTextColor(if(viewSelected) colorSelected else colorNormal)
                // Sets the radio button to match, so a tap that checked the button is overridden
                // by the next ShowSelected call.
                findViewById<RadioButton>(R.id.paymentSelectRadioButton).setChecked(viewSelected)
        }

        fun SetPaymentPackage(payPackage: PaymentPackage)
        {
                mPaymentPackage = payPackage
        }

        private fun Init()
        {
                creditColorSelected = resources.getDrawable(R.drawable.credit_button_select, null)
                creditColorNormal = resources.getDrawable(R.drawable.credit_button, null)
                colorSelected = ContextCompat.getColor(context, R.color.credits_selected)
                colorNormal = ContextCompat.getColor(context, android.R.color.white)
                colorSelectedLabel = ContextCompat.getColor(context, R.color.credits_selected_label)
                colorNormalLabel = ContextCompat.getColor(context, R.color.credits_normal_label)
        }

        override fun onClick(inView: View)
        {
                // Only notifies the listener; the caller is expected to call ShowSelected on this
                // and the other rows.
                mSelectListener?.PaymentSelected(mPaymentPackage)
        }

}// end of class
