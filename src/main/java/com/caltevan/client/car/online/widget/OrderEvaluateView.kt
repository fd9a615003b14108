/*
 * Shows an order's evaluation area and opens EvaluatePopup dialogs in one of two modes.
 * setCommentContext shows a submitted evaluation read-only, condensed inline to one star question
 * plus all label options, and opens it in a popup when the order is completed. setCommentTemplate
 * shows an inline star picker and immediately opens the blank form. The inline star is kept in
 * customStar and stamped into the template whenever showCommentPopup builds the form, and only the
 * latest popup is tracked, so each new one dismisses the previous.
 */
package com.caltevan.client.car.online.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.base.data.global.CommentInfo
import com.caltevan.base.data.global.CommentInfo.Entry as CommentGroup
import com.caltevan.base.data.global.CommentedInfo
import com.caltevan.base.data.global.CommentedInfo.Item as CommentedGroup
import com.caltevan.base.data.global.CommentedInfo.Question as CommentedItem
import com.caltevan.base.data.global.CommentedInfo.Option as CommentedOption
import com.caltevan.base.widget.evaluate.EvaluateAdapter
import com.caltevan.base.widget.evaluate.EvaluatePopup
import com.caltevan.base.widget.evaluate.UnEvaluateAdapter
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetCarOrderEvaluateViewBinding
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.Dip
import submit.CommentSubmitData
import java.util.ArrayList

class OrderEvaluateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {

    private var binding: WidgetCarOrderEvaluateViewBinding? = null

    private var popup: EvaluatePopup? = null

    private var hasCommentContext = false
    private var customStar = 0
    private var commentContext: CommentedInfo? = null
    private var commentTemplate: CommentInfo? = null
    private var evaluateListener: OrderEvaluateListener? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_car_order_evaluate_view, this, true)

        // setCompoundDrawables uses the drawable's own bounds, so they are set to a 10dp square
        // here; a missing drawable is passed as null.
        val rightDraw = ContextCompat.getDrawable(getContext(), R.mipmap.car_next)
        if (rightDraw != null) {
            rightDraw.setBounds(0, 0, Dip.dip2px(10), Dip.dip2px(10))
        }
        binding?.onlineEvaluateDetail?.compoundDrawablePadding = Dip.dip2px(2)
        binding?.onlineEvaluateDetail?.setCompoundDrawables(null, null, rightDraw, null)
        RxViewUtils.clicks(binding?.onlineEvaluateDetail
        ) { showContextPopup() }
    }

    fun setCommentContext(info: CommentedInfo?, isCompleted: Boolean) {
        binding?.onlineEvaluateDetail?.visibility = View.VISIBLE
        hasCommentContext = true
        commentContext = info
        if (info != null) {
            // The first STAR question found becomes a copy of its group holding only that
            // question, and every LABEL question's options are gathered under a copy of the first
            // LABEL question: group A {STAR q1, LABEL q2 [x,y]} and group B {LABEL q3 [z]} yield
            // one group A' {q1, q2' [x,y,z]}.
            val items: MutableList<CommentedGroup> = ArrayList()
            val labels: MutableList<CommentedOption> = ArrayList()
            var label: CommentedItem? = null
            var group: CommentedGroup? = null
            for (commentedGroup in info.groups) {
                for (item in commentedGroup.questions) {
                    if (item.type.equals("LABEL")) {
                        if (label == null) {
                            label = item.copy()
                        }
                        item.options?.let { labels.addAll(it) }
                    }
                    if (item.type.equals("STAR") && group == null) {
                        group = commentedGroup.copy()
                        group?.questions = ArrayList<CommentedItem>()
                        group?.questions?.add(item.copy())
                    }
                }
            }
            label?.options?.clear()
            label?.options?.addAll(labels)
            // Without any STAR question group stays null, so the label is dropped and the adapter
            // gets an empty list.
            label?.let { group?.questions?.add(it) }
            if (group != null) {
                items.add(group)
            }
            val adapter = EvaluateAdapter(items)
            binding?.onlineEvaluateRecycler?.layoutManager = LinearLayoutManager(context)
            binding?.onlineEvaluateRecycler?.adapter = adapter
        }
        if (isCompleted) {//参数:是否完成状态
            showContextPopup()
        }
    }

    fun showCommentPopup() {
        // Nothing happens until a template has been set.
        val template = commentTemplate ?: return
        if (popup != null && popup!!.isShowing) {
            popup!!.dismiss()
        }
        // The view's context must be an Activity; any other context fails this cast.
        val groups = EvaluatePopup(context as Activity)

        groups.switchAdapter(false)
        val templateGroups = template.groups
        var starFound = false
        // Only the first STAR option across all groups receives the inline star, and it is written
        // into the template object itself, so it persists into later calls.
        loop@ for (i in templateGroups.indices) {
            for (j in templateGroups[i].options.indices) {
                if (templateGroups[i].options[j].type.equals("STAR")) {
                    templateGroups[i].options[j].customStar = customStar
                    starFound = true
                    break@loop
                }
            }
        }
        // without a star option the template is shown from scratch
        val items = if (starFound) templateGroups else null
        // A customStar of 0 means nothing was picked inline, so the popup is filled from the whole
        // template; otherwise it gets the stamped groups and shows its submit area at once.
        if (items == null || customStar == DEFAULT_STATE) {
            groups.setUnEvaluateData(template)
        } else {
            val destItems: MutableList<CommentGroup> = groups.unEvaluateItems
            destItems.clear()
            destItems.addAll(items)
            groups.unEvaluateAdapter.notifyDataSetChanged()
            groups.submitLayout.visibility = View.VISIBLE
        }

        groups.submitListener = object : EvaluatePopup.OnSubmitListener {
            override fun onBack() {
                // Going back rebuilds the form from the template with the current customStar.
                showCommentPopup()
            }

            override fun onShow() {
                if (evaluateListener != null) {
                    evaluateListener!!.onReset()
                }
            }

            override fun onSubmit(evaluateReq: CommentSubmitData) {
                if (evaluateListener != null) {
                    // A template without an id is submitted with an empty id.
                    evaluateListener!!.onCommit(template.id ?: "", evaluateReq)
                }
            }
        }
        groups.toggle()
        // Kept so later calls can dismiss it or report the submit result in it.
        popup = groups
    }

    fun showContextPopup() {
        if (commentContext != null) {
            if (popup != null && popup!!.isShowing) {
                popup!!.dismiss()
            }
            val groups = EvaluatePopup(context as Activity)
            groups.switchAdapter(true)
            groups.setEvaluateData(commentContext)
            groups.toggle()
            popup = groups
        }
    }

    fun onDestroy() {
        if (popup != null) {
            popup!!.dismiss()
        }
    }

    fun setCommentResult(isSuccess: Boolean) {
        if (isSuccess) {
            // Before any popup has been opened the result is ignored.
            popup?.showSuccessResult()
        } else {
            popup?.showFailResult()
        }
    }

    fun setCommentTemplate(template: CommentInfo?) {
        hasCommentContext = false
        commentTemplate = template
        if (template != null) {
            val items: MutableList<CommentGroup> = ArrayList()
            // The inline list holds a single empty group acting as the star picker, whose listener
            // keeps the latest score in customStar.
            items.add(CommentGroup())
            val adapter = UnEvaluateAdapter(items)
            adapter.setOnStartListener { score ->
                customStar = score
            }
            binding?.onlineEvaluateRecycler?.layoutManager = LinearLayoutManager(context)
            binding?.onlineEvaluateRecycler?.adapter = adapter
        }
        // Also called with a null template, in which case showCommentPopup returns at once.
        showCommentPopup()
    }

    fun setOnOrderEvaluateListener(listener: OrderEvaluateListener) {
        evaluateListener = listener
    }

    interface OrderEvaluateListener {
        fun onCommit(comment: String, request: CommentSubmitData)
        fun onReset()
    }

    companion object {
        /**
         * Star value meaning nothing was picked inline.
         */
        private val DEFAULT_STATE = 0
    }
}
