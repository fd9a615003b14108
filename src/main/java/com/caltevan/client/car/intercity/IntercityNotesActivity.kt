/*
 * Lets the user write a remark for an order, starting from the text passed in the "notes" extra,
 * and offers preset remark options loaded from the server. On create, the screen fills the edit
 * field, wires submit and back, and sends the options request through the presenter's model with a
 * RemarkOptionsCallback. notifyNotesData then shows whatever list the presenter holds in notesList
 * as tappable items, and each tap adds that item's text to the field. Submitting returns the text
 * to the caller under the same "notes" key. Backing out only closes the page.
 */
package com.caltevan.client.car.intercity

import rxtext.RxTextObservables
import android.content.Intent
import android.text.Editable

import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil

import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ActivityCarIntercityNotesBinding
import com.caltevan.client.car.intercity.presenter.IntercityNotesPresenter
import com.caltevan.client.car.intercity.presenter.IntercityNotesPresenter.NotesView
import com.caltevan.client.car.intercity.presenter.RemarkOptionsCallback
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.SoftInput
import com.caltevan.lib.widget.TabAlter

import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import model.HireModel

import rx.android.schedulers.AndroidSchedulers

class IntercityNotesActivity : BaseCarActivity<IntercityNotesPresenter, ActivityCarIntercityNotesBinding>(),NotesView {
    companion object{
        const val DEFAULT_VALUE=0
    }
    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_intercity_notes)
        // The field is prefilled only when the caller sent a "notes" key. A key that holds null
        // becomes an empty field, and a missing key leaves the layout's own text in place.
        intent.extras?.apply {
            if (this.containsKey("notes")){
                var notes = getString("notes")
                if (notes==null)notes=""
                mDataBinding?.intercityNotesEdit?.setText(notes)
            }
        }
        RxViewUtils.clicks(mDataBinding?.intercityNotesSubmit){
            submitNotes()
        }
        mDataBinding?.intercityNotesTitle?.setOnBackListener {
            exitPage()
        }
        mDataBinding?.intercityNotesEdit?.run {
            RxTextObservables.textChanges(this).debounce(50,TimeUnit.MILLISECONDS).map{
                it.toString().trim()
            }.observeOn(AndroidSchedulers.mainThread()).subscribe{
            }
        }
        // System back goes through exitPage, like the title's back button, so the keyboard is
        // hidden and no result is set.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                exitPage()
            }
        })
        // The loading state is shown before the request is sent. The body is JSON that
        // getGlobalBodyParam builds from the key "list" and an empty map, and
        // RemarkOptionsCallback handles the reply.
        mPresenter?.let { presenter ->
            val map = HashMap<String, String>(0)
            presenter.mView?.loading()
            presenter.mModel?.let { model ->
                val callback = RemarkOptionsCallback(presenter)
                val body = RequestBody.create("application/json; charset=utf-8".toMediaType(), model.getGlobalBodyParam("list", map))
                model.setSubscribe(model.api.orderRemarkOptions(body), callback)
            }
        }
    }

    override fun notifyNotesData() {
        mPresenter?.notesList?.apply {
            mDataBinding?.intercityNotesTabAlter?.run {
                setAlterList(false,this@apply,object : TabAlter.onTabItemClickListener{
                    override fun itemClick(
                        position: Int,
                        content: String?
                    ) {
                        // Runs on the activity so that mContext and mDataBinding refer to this
                        // screen rather than the TabAlter receiver.
                        this@IntercityNotesActivity.run {
                            SoftInput.hideSoftInput(mContext,mDataBinding?.intercityNotesEdit)
                            // A null item still hides the keyboard but leaves the text unchanged.
                            if (content==null)return
                            // An item that contains the prompt phrase adds nothing, so picking it
                            // never changes the text.
                            val temp =if (content.contains("您对给订单的备注")){
                                ""
                            }else{
                                content
                            }
                            val old = (mDataBinding?.intercityNotesEdit?.text?.toString()?:"")
                            // Items are appended with no separator, and an item already in the
                            // text is not added again. For example, old "A" plus item "B" gives
                            // "AB", and tapping "B" again keeps "AB".
                            val newWord = if (old.isNullOrEmpty()){
                                temp
                            }else{
                                if (old.contains(temp)||temp.isEmpty())old else "$old$temp"
                            }
                            mDataBinding?.intercityNotesEdit?.text=Editable.Factory.getInstance().newEditable(newWord)
                        }
                    }
                })
            }
        }
    }

    override fun initPresenter(): IntercityNotesPresenter {
        return IntercityNotesPresenter(this,this, HireModel())
    }
    private fun submitNotes(){
        SoftInput.hideSoftInput(mContext,mDataBinding?.intercityNotesEdit)
        val intent =Intent()
        // Sends the full untrimmed text under "notes", the key initCreate reads, so the caller can
        // reopen the page with it.
        intent.putExtra("notes",mDataBinding?.intercityNotesEdit?.text.toString())
        // The result code is mPageType, not RESULT_OK, so the caller must check for that value.
        setResult(mPageType,intent)
        finish()
    }
    private fun exitPage(){
        SoftInput.hideSoftInput(mContext,mDataBinding?.intercityNotesEdit)
        finish()
    }

}
