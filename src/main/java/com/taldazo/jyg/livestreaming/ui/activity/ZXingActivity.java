/*
 * Scans codes from the live camera preview. initView registers the activity as the surface
 * callback. Once the surface exists, the camera opens, draws into it and sends every preview frame
 * to onPreviewFrame, which passes the frame's luminance through the zxing reader. The first
 * successful decode releases the camera and shows the decoded text in the hint view. The camera
 * field is shared by the surface callbacks, the frame handler and onDestroy; releaseCamera nulls
 * it, so later releases do nothing.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.base.BasicActivity;

/**
 * 扫一扫：相机预览的每一帧交给 zxing 解码，解出后显示内容并停止预览。
 */
public class ZXingActivity extends BasicActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.tvHint)
    TextView tvHint;

    private Camera camera;
    /**
     * One reader serves every frame; it is reset after each attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected int getLayout() {
        return R.layout.activity_zxing;
    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, "扫一扫");
        tvHint.setText("将二维码放入框内，即可自动扫描");
        // The camera is opened in surfaceCreated, not here, because setPreviewDisplay needs a
        // surface that already exists.
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Any failure in this block, including Camera.open returning null on a device without
            // a back-facing camera, ends in the catch and only changes the hint.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            // The callback is set before startPreview, so the first frames already reach
            // onPreviewFrame.
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            tvHint.setText("无法打开相机");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The camera parameter shadows the field. The frame is read as the default preview format,
        // whose first width × height bytes are luminance. The crop spans the whole frame, so a
        // 1280×720 preview feeds all 921600 luminance bytes, and false means no mirroring.
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            // decodeWithState throws NotFoundException for a frame without a readable code; that
            // case falls through to the next frame.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            // Releasing first removes the preview callback, so no further frames are decoded after
            // a success.
            releaseCamera();
            tvHint.setText(result.getText());
        } catch (NotFoundException e) {
            // 这一帧里没有二维码，等下一帧
        } finally {
            // Resetting in finally clears the reader's state after every frame, whether or not a
            // code was found.
            reader.reset();
        }
    }

    /**
     * The callback is removed before stopPreview so no frame reaches a camera being released.
     * Nulling the field lets surfaceDestroyed and onDestroy both call this safely in either order.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }
}
