/*
 * Builds a QR code bitmap with ZXing and can overlay a logo in its centre. getQrCodeWidthPic
 * decodes the first resource id into a bitmap and passes it to createImage. createImage scales the
 * logo through getScaleLogo, encodes the content at high error correction with no margin, and
 * fills a pixel array row by row. Inside the centred logo rectangle, the logo's pixels are used
 * except fully transparent ones. Everywhere else the pixel is black or white from the QR matrix.
 */
package com.taldazo.jyg.livestreaming.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.taldazo.jyg.livestreaming.app.MyApplication;

import java.util.Hashtable;

/**
 * 二维码工具类
 */

public class QrCodeUtil {


    /**
     * 生成中间有图片的二维码
     *
     * @param content 二维码数据源
     * @param width   二维码宽度
     * @param height  二维码高度
     * @param resId   中间图片在R文件中的id值
     */
    public static Bitmap getQrCodeWidthPic(String content, int width, int height, int... resId) {
        // Null content returns null here; empty content passes on, and createImage then returns
        // null for it.
        if (content == null) {
            return null;
        }
        Bitmap mBitmap = null;
        // Only the first resource id is used; any extra ids are ignored. No ids means a plain code
        // with no logo.
        if (resId == null || resId.length <= 0) {
            mBitmap = QrCodeUtil.createImage(content, width, height, null);
        } else {
            mBitmap = QrCodeUtil.createImage(content, width, height, BitmapFactory.decodeResource(MyApplication.getApplication().getResources(), resId[0]));
        }
        return mBitmap;
    }

    /**
     * 生成中间有图片的二维码
     *
     * @param content 数据源
     * @param width   生成图片的宽度
     * @param height  生成图片的高度
     * @param logo    图片
     */
    public static Bitmap createImage(String content, int width, int height, Bitmap logo) {

        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            Bitmap scaleLogo = getScaleLogo(logo, width, height);
            //图片的左边，上边
            int offSetX = width / 2;
            int offSetY = height / 2;
            //图片的宽度，图片的高度
            int offWid = 0;
            int offHei = 0;
            if (null != scaleLogo) {
                offWid = scaleLogo.getWidth();
                offHei = scaleLogo.getHeight();
                // Example: for a 500x500 code and a 100x100 scaled logo, both offsets are 200, so
                // the logo covers x and y from 200 to 299.
                offSetX = (width - offWid) / 2;
                offSetY = (height - offHei) / 2;
            }
            //设置二维码文字编码，纠错
            Hashtable hst = new Hashtable();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H lets the code still scan with about 30% of it damaged, which leaves room for
            // the logo to cover the centre.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hst.put(EncodeHintType.MARGIN, 0);
            //生成二维码的宽高，没有图片区偏移
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hst);
            //二维码的所有像素值
            int[] pixels = new int[width * height];
            int x = 0;
            int y = 0;
            for (y = 0; y < height; y++) {
                for (x = 0; x < width; x++) {
                    //如果x,y，在图片显示的区域内，取出像素点，设置像素点
                    if (x >= offSetX && x < offSetX + offWid && y >= offSetY && y < offSetY + offHei) {
                        // Pixels are stored row-major, so the pixel at (x, y) sits at y * width +
                        // x, which is the layout setPixels expects with stride width.
                        int index = y * width + x;
                        //logo透明区的像素点取二维码的黑白
                        pixels[index] = scaleLogo.getPixel(x - offSetX, y - offSetY);
                        // A value of 0 is a fully transparent pixel, so the QR module shows
                        // through there. Partly transparent pixels are nonzero and are kept as
                        // they are.
                        if (pixels[index] == 0) {
                            pixels[index] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                        }
                    } else {
                        //不是logo区 取出二维码的黑白
                        if (matrix.get(x, y)) {
                            pixels[y * width + x] = Color.BLACK;
                        } else {
                            pixels[y * width + x] = Color.WHITE;
                        }
                    }
                }
            }
            //创建位图
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            //将二维码所有像素点放入位图
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only when encoding throws a WriterException, which has already been printed.
        return null;
    }


    //对图片进行等比缩放，不超过二维码宽高的1/5
    private static Bitmap getScaleLogo(Bitmap logo, int QR_WIDTH, int QR_HEIGHT) {
        if (logo == null) return null;
        Matrix matrix = new Matrix();
        // Takes the smaller ratio so the aspect ratio is kept and the logo fits within a fifth of
        // each side. Example: a 500x500 code with a 200x100 logo gives min(100/200, 100/100) =
        // 0.5, so the logo becomes 100x50. A smaller logo is scaled up in the same way: 50x50
        // gives 2, so it becomes 100x100.
        float scale = Math.min(QR_WIDTH * 1.0F / 5.0F / logo.getWidth(), QR_HEIGHT * 1.0F / 5.0F / logo.getHeight());
        matrix.postScale(scale, scale);
        // The filter flag smooths the result while it is scaled.
        return Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), matrix, true);
    }

}
