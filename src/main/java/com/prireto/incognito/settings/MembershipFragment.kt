/*
 * Shows the user's membership screen and switches it between an active-membership layout and a
 * no-membership layout, based on the account model from GeneralUtility. refreshMembership reads
 * that model and picks which of the two view methods runs. onResume calls it, so the screen
 * matches the stored account each time the fragment returns. onCreateView wires the select and
 * cancel buttons. onViewCreated, which runs afterwards, replaces the cancel handler with a
 * confirmation dialog that calls the cancel service and then refreshes on the UI thread. Both view
 * methods dereference the fragment's view with !!, so they may only run while that view exists.
 */
package com.prireto.incognito.settings

import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.CardView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.android.volley.VolleyError
import com.prireto.incognito.R
import com.prireto.incognito.base_classes.BaseFragment
import com.prireto.incognito.customviews.BaseToolbar
import com.prireto.incognito.databinding.FragmentMembershipBinding
import com.prireto.incognito.services.SpoofApiService
import com.prireto.incognito.util.GeneralUtility
import com.prireto.incognito.util.JSONUtility
import com.prireto.incognito.util.NavigationUtility
import android.databinding.DataBindingUtil
import org.json.JSONObject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"


/**
 * The toolbar in onViewCreated is given a separate anonymous listener, so this class's own
 * didClickBack is not the one that toolbar calls.
 */
class MembershipFragment : BaseFragment(), BaseToolbar.BaseToolbarClickListener{

    override fun didClickBack() {
        NavigationUtility.NavigateBack()
    }

    override fun didClickRightButton() {

    }

    fun ShowActiveMembershipDetails(membershipCredits: String, membershipAmount: String, membershipRenewal: String){

        val creditString = resources.getString(R.string.credit_purchase_string)
        val finalCreditStr = String.format(creditString, membershipCredits, membershipAmount.toDouble())

        val currentCreditsTextView = view!!.findViewById<TextView>(R.id.planValueTextView)
        currentCreditsTextView.text = finalCreditStr

        val expirationDateTextView = view!!.findViewById<TextView>(R.id.billingDateExpiration)
        expirationDateTextView.text = membershipRenewal

        val selectMembershipCardView = view!!.findViewById<CardView>(R.id.enableCardView)
        selectMembershipCardView.visibility = View.GONE

        // The same button is looked up again twice below, once to relabel it and once to show it.
        val selectMembershipButton = view!!.findViewById<Button>(R.id.selectMembershipButton)
        selectMembershipButton.visibility = View.GONE

        val changeMembershipButton = view!!.findViewById<Button>(R.id.selectMembershipButton)
        changeMembershipButton.text = "Change Membership Package"

        val currentCreditsCardView = view!!.findViewById<CardView>(R.id.membershipDetailsCardView)
        currentCreditsCardView.visibility = View.VISIBLE

        val membershipTitleTextView = view!!.findViewById<TextView>(R.id.titleTextView)
        membershipTitleTextView.text = getText(R.string.membershipSettingsInstruction)

        // Same id as the hidden button above, so the net effect is that the select button stays
        // visible with the "Change Membership Package" label.
        val changeMembershipButton2 = view!!.findViewById<Button>(R.id.selectMembershipButton)
        changeMembershipButton2.visibility = View.VISIBLE

        val cancelButton = view!!.findViewById<Button>(R.id.cancelMembershipButton)
        cancelButton.visibility = View.VISIBLE

    }

    /**
     * Reverses the active layout. INVISIBLE, rather than GONE, keeps the details card and cancel
     * button taking up layout space.
     */
    fun ShowNoMembershipDetails(){

        val selectMembershipCardView = view!!.findViewById<CardView>(R.id.enableCardView)
        selectMembershipCardView.visibility = View.VISIBLE

        val selectMembershipButton = view!!.findViewById<Button>(R.id.selectMembershipButton)
        selectMembershipButton.visibility = View.VISIBLE

        val changeMembershipButton = view!!.findViewById<Button>(R.id.selectMembershipButton)
        changeMembershipButton.text = "Select A Membership Package"

        val currentCreditsCardView = view!!.findViewById<CardView>(R.id.membershipDetailsCardView)
        currentCreditsCardView.visibility = View.INVISIBLE

        val membershipTitleTextView = view!!.findViewById<TextView>(R.id.titleTextView)
        membershipTitleTextView.text = getText(R.string.no_membership_title)

        val cancelButton = view!!.findViewById<Button>(R.id.cancelMembershipButton)
        cancelButton.visibility = View.INVISIBLE

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment's view is already set by the time onViewCreated runs, so the !! holds here.
        // The null check covers a layout without a toolbar.
        val toolbar = this.view!!.findViewById<BaseToolbar>(R.id.toolbar)

        if (toolbar != null) {
            toolbar.SetOnNavClickListener(object : BaseToolbar.BaseToolbarClickListener {

                override fun didClickBack() {
                    // Back from this screen goes to the settings fragment through
                    // NavigationUtility, not through the fragment's own didClickBack.
                    NavigationUtility.NavigateTo(
                        NavigationUtility.Destinations.kSettingsFragment,
                        true,
                        false,
                        false
                    )
                }

                override fun didClickRightButton() {

                }
            })
        }

        // This overrides the listener set in onCreateView, which only switched to the
        // no-membership layout. From here on, the cancel button opens the confirmation dialog
        // instead.
        val cancelMembershipBtn = this.view!!.findViewById<Button>(R.id.cancelMembershipButton)
        cancelMembershipBtn.setOnClickListener {

            val ctx = it.context
            val builder = AlertDialog.Builder(ctx)
            builder.setTitle("Cancel SpoofCard Membership")
            builder.setMessage("Are you sure you wish to cancel your membership? This will not delete your account, but it will cancel your subscription immediately.")
                .setCancelable(false)
                .setPositiveButton("Yes, cancel my subscription") { dialog, id ->
                    // Cancel the membership
                    var spoofApiService = SpoofApiService(this.context)
                    // The cancel request is keyed by the account's mSid and membershipSID, both
                    // taken from the stored account model.
                    var accountModel = GeneralUtility.GetAccountModel(this.context)

                    spoofApiService.CancelMembership(accountModel.mSid, accountModel.membershipSID, object : SpoofApiService.OnVolleyResponseCallback {
                        override fun OnResponse(inResponse: JSONObject) {
                            Log.d("test", "Test")
                            // The response goes to JSONUtility before the refresh, and
                            // refreshMembership then reads the account model again.
                            JSONUtility.GetAccountDataResponse(this@MembershipFragment.context, inResponse)
                            // The callback may arrive off the main thread, and the refresh touches
                            // views, so it is posted to the UI thread. activity!! throws if the
                            // fragment is detached by the time the response arrives.
                            this@MembershipFragment.activity!!.runOnUiThread {
                                this@MembershipFragment.refreshMembership()
                            }
                        }
                        // On an error nothing on screen changes, and the dialog has already
                        // closed.
                        override fun OnError(inError: VolleyError) {
                        }
                    })

                }
                .setNegativeButton("No, I changed my mind") { dialog, id ->
                    // Dismiss the dialog
                }
            val alert = builder.create()
            alert.show()

        }
    }

    /**
     * This is the single place that chooses between the two layouts, and onResume and the cancel
     * callback both reach it.
     */
    fun refreshMembership(){
        var accountModel = GeneralUtility.GetAccountModel(this.context)
        if(accountModel.isMembership){
            val credits = accountModel.membershipCredits
            val amount = accountModel.membershipAmount
            val renewal = accountModel.membershipRenewal
            ShowActiveMembershipDetails(credits , amount, renewal )
        } else {
            ShowNoMembershipDetails()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshMembership()
    }

    private var param1: String? = null
    private var param2: String? = null
    private var listener: OnFragmentInteractionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_membership, container, false)

        GeneralUtility.GetAccountModel(this.context)

        if (view != null) {


            val selectMembershipButton = view.findViewById<Button>(R.id.selectMembershipButton)
            selectMembershipButton.setOnClickListener{
                NavigationUtility.NavigateTo(NavigationUtility.Destinations.kCreditsFragment, true, false, true)
            }

            val cancelMembershipButton = view.findViewById<Button>(R.id.cancelMembershipButton)
            cancelMembershipButton.setOnClickListener{
                ShowNoMembershipDetails()
            }
        }

        // mBinding holds a second, separate inflation of the same layout. The returned view is the
        // one built above, so the widgets on screen are not the ones inside mBinding.
        mBinding =  DataBindingUtil.inflate<FragmentMembershipBinding>(inflater, R.layout.fragment_membership, container, false)

        return view
    }

    var mBinding: FragmentMembershipBinding? = null


    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
