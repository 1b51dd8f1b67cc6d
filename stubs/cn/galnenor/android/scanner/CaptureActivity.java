// Stand-in for the camera QR scanner of the cn.galnenor scanner library, which can't be had here (the camera is a
// device): this screen hands a scanned text to the listener set by setOnResultListener. A text given in the
// SCAN_RESULT extra counts as a camera scan (OnScanner); an image given as the intent's data, or picked from the
// gallery with the button, is decoded with zxing and reported as a photo scan (OnPhoto).
package cn.galnenor.android.scanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

public class CaptureActivity extends Activity {
    /**
     * Extra holding a text that stands for what the camera scanned.
     */
    public static final String EXTRA_TEXT = "SCAN_RESULT";
    private static final int REQUEST_PICK_IMAGE = 1;

    private static OnResultListener onResultListener;
    private boolean intentHandled;

    public static void setOnResultListener(OnResultListener listener) {
        onResultListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);

        TextView message = new TextView(this);
        message.setText("此设备没有可用的相机，请从相册选择二维码图片");
        message.setGravity(Gravity.CENTER);
        root.addView(message);

        Button album = new Button(this);
        album.setText("从相册选择");
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
            }
        });
        root.addView(album);

        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(back);
        setContentView(root);
    }

    /**
     * The caller sets the listener after starting this screen, so the intent is read here rather than in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (intentHandled) {
            return;
        }
        intentHandled = true;
        String text = getIntent().getStringExtra(EXTRA_TEXT);
        if (text != null) {
            finish();
            if (onResultListener != null) {
                onResultListener.OnScanner(text);
            }
        } else if (getIntent().getData() != null) {
            handleImage(getIntent().getData());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            handleImage(data.getData());
        }
    }

    private void handleImage(Uri uri) {
        String text = decode(this, uri);
        if (text == null) {
            Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
            return;
        }
        finish();
        if (onResultListener != null) {
            onResultListener.OnPhoto(text);
        }
    }

    /**
     * The text of the QR (or other) code in the image, or null when none is found.
     */
    public static String decode(Context context, Uri uri) {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap != null ? decode(bitmap) : null;
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }
}
