/*
 * Loads a passenger list through AccountModel and republishes it to a PassengerView while keeping
 * earlier choices. loadPassengers shows a loading state and requests the list. On success it
 * rebuilds passengers from clones of the returned entries, with pinned ones moved to the front,
 * re-marks entries whose ids appear in selectedPassengers, and calls notifyPassenger.
 * selectedPassengers is public state that callers fill before a reload; passengers is cleared and
 * rebuilt here.
 */
package com.caltevan.base.passenger.presenter;

import android.app.Activity;

import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;
import paramutil.ParamMapUtil;
import handler.ListErrorHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ContactPresenter
        extends BaseLibPresenter<ContactPresenter.PassengerView, AccountModel>{

    public interface PassengerView extends IBaseView{

        /**
         * Two distinct result codes, 1 and 2, exposed on the view interface.
         */
        int RESULT_ADD_PASSENGER = 0x01;
        int RESULT_EDIT_PASSENGER = 0x02;

        void notifyPassenger();

    }

    public final ArrayList passengers;
    /**
     * Matched against each reload by id rather than by object, so these choices survive the list
     * being rebuilt from fresh clones.
     */
    public List<Passenger> selectedPassengers;

    public ContactPresenter(Activity activity, PassengerView view,
                            AccountModel model) {
        super(activity,view,model);
        passengers = new ArrayList<Passenger>();
        selectedPassengers = new ArrayList<>();
    }

    /**
     * With loginIn false, every STUDENT entry in the result is flagged as needing a check; the
     * flag is set on the returned object before it is cloned.
     */
    public final void loadPassengers(final boolean loginIn) {

        HashMap<String,String> map = new HashMap<>(2);
        ParamMapUtil.putUserAndValue(map,"userNo","needCheck","false");

        mView.loading();
        mModel.getPassengerList(
                map,
                new SingleCallBack<BaseResult<List<Passenger>>>(){

                    @Override
                    public void onResult(BaseResult<List<Passenger>>
                                                 listBaseResult) {
                        mView.stopLoading();
                        if (listBaseResult.isSuccess()){
                            List<Passenger> list = listBaseResult.getBody();
                            // Cleared only on success, so a failed result leaves the previous list
                            // in place.
                            passengers.clear();
                            for (int i = 0; i < list.size();i++){
                                if (!loginIn && list.get(i).getType() == PassengerType.STUDENT){
                                    list.get(i).setNeedCheck(true);
                                }
                                // Every entry starts unselected; the nested loop below restores
                                // selection from selectedPassengers.
                                list.get(i).setSelected(false);
                                // Pinned entries go to index 0, which reverses their relative
                                // order: unpinned A, then pinned B, then pinned C gives [A], then
                                // [B, A], then [C, B, A].
                                if (list.get(i).getPinned() == YesNo.TRUE){
                                    passengers.add(0,list.get(i).clone());
                                } else {
                                    passengers.add(list.get(i).clone());
                                }
                            }
                            // Mark passengers that were already selected
                            for (int i = 0; i < passengers.size();i++){
                                for (int p = 0; p < selectedPassengers.size();p++){
                                    if (((Passenger)passengers.get(i)).getId().equals(selectedPassengers.get(p).getId())){
                                        ((Passenger)passengers.get(i)).setSelected(true);
                                    }
                                }
                            }
                            mView.notifyPassenger();
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        mView.netError(e);
                    }
                },new ListErrorHandler(this)
        );

    }

}
