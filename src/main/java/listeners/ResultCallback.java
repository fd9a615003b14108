/*
 * Receives the result of the ID card scan started from AddPassengerActivity. For index 2 it reads
 * the IdCardResultG extra "ocrResult" from the returned intent. When that holds a number, it fills
 * the adult form with the recognised name and an ID card certificate.
 */
package listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.caltevan.base.data.enums.CardType;
import com.caltevan.base.data.global.IdCardResultG;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.passenger.AddPassengerActivity;

/**
 * Activity results told apart by index: 2 = the ID card scan of AddPassengerActivity; the recognised name and
 * ID card go into the form.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {

    private final int index;
    private final Object owner;

    public ResultCallback(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (index) {
            case 2: {
                AddPassengerActivity activity = (AddPassengerActivity) owner;
                Intent data = result.getData();
                // No returned intent, or no adult form to fill, leaves the page untouched.
                if (data == null || activity.getAdultView() == null) {
                    return;
                }
                IdCardResultG ocr = data.getParcelableExtra("ocrResult");
                // Only the number is required: the name is passed on as read, even when null, and
                // the card type is always ID_CARD.
                if (ocr != null && ocr.getNumber() != null) {
                    Passenger.PassengerCertificate card = new Passenger.PassengerCertificate();
                    card.setCardType(CardType.ID_CARD);
                    card.setCardNo(ocr.getNumber());
                    activity.getAdultView().setCardInfo(ocr.getName(), card);
                }
                break;
            }
            default:
                break;
        }
    }
}
