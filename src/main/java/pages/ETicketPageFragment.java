/*
 * Builds one e-ticket page from its fragment arguments in onCreateView. The passenger part is
 * filled only when a passenger is given: barcode, QR code, passenger rows and invoice QR code. The
 * trip part is filled only when a ticket is given, and a null ticket hides the invoice and skips
 * the barcode image. The two section heads open and close their content, and QR images come from
 * qrBitmap, which draws a ZXing matrix into a bitmap pixel by pixel.
 */
package pages;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.databinding.FragmentEticketBinding;
import com.caltevan.ticket.data.entity.eticket.ETicketPassenger;
import com.caltevan.ticket.data.entity.eticket.ETicketResult;
import com.caltevan.ticket.expand.eticket.widget.ETicketPassengerView;
import com.caltevan.ticket.util.Dip;
import com.caltevan.ticket.util.QRCodeUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * One page of ETicketActivity: the e-ticket of one passenger ("arg.passenger") of the order's
 * ticket ("arg.eticket", null until the detail has loaded) — its barcode and QR code, the trip,
 * the passenger rows and, where the order offers it, the invoice QR code.
 */
public class ETicketPageFragment extends Fragment {

    /**
     * Set in onCreateView; the show methods below rely on it already being inflated.
     */
    private FragmentEticketBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEticketBinding.inflate(inflater, container, false);
        ETicketResult ticket = null;
        ETicketPassenger passenger = null;
        // Without arguments both values stay null and the page shows only its layout, though the
        // heads still toggle.
        Bundle args = getArguments();
        if (args != null) {
            ticket = args.getParcelable("arg.eticket");
            passenger = args.getParcelable("arg.passenger");
        }
        // Each head shows or hides its own section when tapped.
        binding.vPassengerInfoHead.setOnClickListener(v -> toggle(binding.vPassengerInfo));
        binding.vRulesInfoHead.setOnClickListener(v -> toggle(binding.vRulesInfo));
        // The passenger part runs before the trip part, and each fills only its own views.
        if (passenger != null) {
            showPassenger(ticket, passenger);
        }
        if (ticket != null) {
            showTrip(ticket);
        }
        return binding.getRoot();
    }

    private void showPassenger(@Nullable ETicketResult ticket, ETicketPassenger passenger) {
        // The barcode is 300 by 80 dp, converted to pixels for the device.
        int width = Dip.dip2px(requireContext(), 300);
        int height = Dip.dip2px(requireContext(), 80);
        // The ticket number text is set even when the barcode image is skipped.
        binding.tvEticketNo.setText(passenger.getBarCode());
        if (ticket != null && !TextUtil.isEmptyString(passenger.getBarCode())) {
            // Drawn in software: the barcode bitmap is wider than a hardware layer may hold on old devices.
            binding.ivEticketBarcode.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            binding.ivEticketBarcode.setImageBitmap(QRCodeUtil.createBarcode(requireContext(),
                    passenger.getBarCode(), width, height, false, ticket.getETicketCode()));
        }
        // Both QR codes are 180 dp square.
        int qrSize = Dip.dip2px(requireContext(), 180);
        if (!TextUtil.isEmptyString(passenger.getQrCode())) {
            // If encoding fails, qrBitmap returns null and the image view is cleared.
            binding.ivEticketQrcode.setImageBitmap(qrBitmap(passenger.getQrCode(), qrSize));
        }
        // The old views are removed first so the section holds a single passenger block.
        binding.vPassengerInfo.removeAllViews();
        // Labels and values are each four newline-separated lines, so the n-th label pairs with
        // the n-th value.
        binding.vPassengerInfo.addView(new ETicketPassengerView(requireContext(),
                "乘车人\n票种\n座位号\n票价",
                passenger.getPassengerNameWithIdCard() + "\n" + passenger.getTicketTypeName() + "\n"
                        + passenger.getSeatNum() + "\n" + passenger.getTicketPrice()));
        // The invoice part needs both the ticket's display flag and a non-empty invoice URL; all
        // three invoice views use the same result.
        boolean invoice = ticket != null && ticket.isInvoiceDisplayed()
                && !TextUtil.isEmptyString(passenger.getInvoiceUrl());
        binding.vInvoiceCode.setVisibility(invoice ? View.VISIBLE : View.GONE);
        binding.tvInvoiceCodeHint.setVisibility(invoice ? View.VISIBLE : View.GONE);
        binding.ivInvoiceQrcode.setVisibility(invoice ? View.VISIBLE : View.GONE);
        if (invoice) {
            binding.ivInvoiceQrcode.setImageBitmap(qrBitmap(passenger.getInvoiceUrl(), qrSize));
        }
    }

    private void showTrip(ETicketResult ticket) {
        binding.tvStation.setText(ticket.getStartCityName());
        binding.tvStartStation.setText(ticket.getStartStationName());
        binding.tvDestination.setText(ticket.getTargetCityName());
        binding.tvDestStation.setText(ticket.getTargetStationName());
        // Departure date-time and bus number, separated by one space.
        binding.tvTicketSchedule.setText(ticket.getDepartureDateTime() + " " + ticket.getBusNo());
    }

    private static void toggle(View content) {
        // Any state other than VISIBLE, whether GONE or INVISIBLE, becomes VISIBLE.
        content.setVisibility(content.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * A black-on-white QR code of the text, size × size pixels; null if the text cannot be encoded.
     */
    @Nullable
    private static Bitmap qrBitmap(String text, int size) {
        try {
            // The writer is asked for a size × size matrix, so each matrix cell maps to one bitmap
            // pixel below.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // The index is row-major: with size 3, x = 1 and y = 2 fill pixels[7].
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // ARGB_8888 keeps the opaque black and white values unchanged.
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
