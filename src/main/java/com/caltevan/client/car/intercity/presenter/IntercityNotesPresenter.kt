/*
 * Holds the tab list for the booking notes screen and the view callback used to show it.
 */
package com.caltevan.client.car.intercity.presenter

import android.content.Context
import com.caltevan.base.mvp.IBaseView
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.lib.bean.TabBean
import model.HireModel

/**
 * 订票须知
 */
class IntercityNotesPresenter(context: Context,
                              iView:  NotesView,  mode:  HireModel) :
        BaseCarPresenter< IntercityNotesPresenter.NotesView,  HireModel>(context, iView, mode) {

    /**
     * Filled by other code; notifyNotesData tells the view to render its current contents.
     */
    val notesList = ArrayList<TabBean>()

    interface  NotesView : IBaseView{
        fun notifyNotesData()
    }
}
