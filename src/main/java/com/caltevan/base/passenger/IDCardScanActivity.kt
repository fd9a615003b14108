/*
 * Scans the front of an identity card from the live camera preview and returns the recognised
 * result to the caller. Once the surface exists and camera permission is granted, startCamera
 * opens the preview. handlePreviewFrame turns one NV21 frame into a cropped, rotated, resized JPEG
 * or PNG data URI and sends it to the OCR request. The answer arrives in onReqOcrIdCardSuccess or
 * onReqOcrIdCardError, which either finish with the result or queue retryTask on the single-thread
 * executor, guarded by ocrBusy. maskRect and the surface size feed the crop mapping, and onPause,
 * surfaceDestroyed and onDestroy each stop the preview and clear pending camera handler work.
 */
package com.caltevan.base.passenger

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.util.Size
import android.view.SurfaceHolder
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.scale
import androidx.databinding.DataBindingUtil

import cb.CoordinateUtil

import com.caltevan.base.R
import com.caltevan.base.data.global.IdCardResultG
import com.caltevan.base.databinding.ActivityLibIdcardScanBinding
import com.caltevan.base.http.model.AccountModel
import com.caltevan.base.mvp.BaseLibActivity
import com.caltevan.base.passenger.presenter.IDCardScanPresenter
import com.caltevan.base.passenger.presenter.OcrCallback
import com.caltevan.base.util.RxViewUtils

import java.io.ByteArrayOutputStream
import java.util.concurrent.Executors

import p2.BackClickConsumer
import q3.InitMaskTask
import q3.RetryTask
import q3.RouteRefreshTask
import q3.ShowErrorTask
import q3.TorchClickListener
import q3.TorchTextClickListener
import s3.CameraConfig
import s3.CameraController

class IDCardScanActivity : BaseLibActivity<IDCardScanPresenter, ActivityLibIdcardScanBinding>(),
        IDCardScanPresenter.DataView, SurfaceHolder.Callback{

    companion object{
        /**
         * Passed as the first argument to the mask, torch, error and route refresh tasks built in
         * this class.
         */
        const val DEFAULT_CODE = 0
    }
    /** 相机管理控制器，负责相机的打开、预览、对焦等操作 */
    lateinit var cameraManager: CameraController

    /** OCR任务线程池，用于异步处理OCR识别请求 */
    val ocrExecutor = Executors.newSingleThreadExecutor()

    /** 主线程Handler，用于在UI线程执行UI操作 */
    val mainHandler = Handler(Looper.getMainLooper())

    /** 标识OCR是否正在处理中，防止并发执行 */
    var ocrBusy = false

    /** OCR重试延迟时间（毫秒） */
    val retryDelay = 1000L


    /** 标识是否正在识别中，用于防止重复触发识别 */
    var scanning = false

    /** OCR重试任务 */
    val retryTask = RetryTask(this)

    /** 取景框矩形区域，描述身份证扫描的有效区域 */
    var maskRect: Rect? = null

    /** Surface宽度，用于屏幕坐标到预览坐标的转换 */
    var surfaceWidth = 0

    /** Surface高度，用于屏幕坐标到预览坐标的转换 */
    var surfaceHeight = 0

    /**
     * Builds the view and wires the listeners, but the camera is not opened here; that waits for
     * surfaceCreated.
     */
    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_lib_idcard_scan)

        // Lets the layout extend under the status bar, which is then made transparent so the
        // preview fills the screen.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        window.statusBarColor=(Color.TRANSPARENT)

        // Registering this activity as the holder callback is what later triggers surfaceCreated,
        // surfaceChanged and surfaceDestroyed below.
        mDataBinding.surfaceView.holder.addCallback(this)
        cameraManager = CameraController(this)

        // Posting queues InitMaskTask on the overlay's message queue, so it runs after initCreate
        // returns rather than inline.
        mDataBinding.maskOverlay.post(InitMaskTask(DEFAULT_CODE, this))

        mDataBinding.ivLight.setOnClickListener(TorchClickListener(DEFAULT_CODE, this))
        mDataBinding.tvLight.setOnClickListener(TorchTextClickListener(DEFAULT_CODE, this))

        /**
         * 取消
         */
        RxViewUtils.clicks(mDataBinding.ivScanBack, BackClickConsumer(3, this))

        //屏幕方向
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    fun startCamera() {
        try {

            // Only previewWidth and previewHeight are taken from the builder defaults; the other
            // values are given explicitly, and "continuous-picture" is the Camera API continuous
            // picture focus mode.
            val defaults = CameraConfig.Builder()
            val config = CameraConfig(
                300,
                8000,
                90,
                defaults.previewWidth,
                defaults.previewHeight,
                "continuous-picture"
            )

            // 打开相机
            cameraManager.open(
                mDataBinding.surfaceView.holder,
                config,
                mDataBinding.surfaceView
            )

            // 开始预览
            cameraManager.camera?.startPreview()

            // 延迟500ms执行后续任务
            mainHandler.postDelayed(RouteRefreshTask(this,DEFAULT_CODE), 500)
        } catch (e: Exception) {
            // Any failure while opening or starting the preview ends the screen after a short
            // toast.
            Toast.makeText(this, "相机启动失败: ${e.message}", Toast.LENGTH_SHORT).show()
            finish()
        }
    }


    /**
     * 处理预览帧数据（核心识别逻辑）
     * 包含：取景框区域裁剪、旋转、尺寸调整、压缩编码，并提交OCR识别
     */
    fun handlePreviewFrame(data: ByteArray) {
        // These two exits return without clearing scanning, unlike every later early exit.
        if (data.isEmpty() || maskRect == null) {
            return
        }

        // 获取当前预览尺寸
        val previewSize = cameraManager.camera?.parameters?.previewSize?.let {
            Size(it.width, it.height)
        } ?: run {
            // With no camera or parameters there is no frame geometry, so the frame is dropped and
            // scanning is cleared.
            scanning = false
            return
        }

        val previewWidth = previewSize.width
        val previewHeight = previewSize.height

        // 屏幕坐标 → 预览坐标映射（预览帧为横向，坐标轴互换），再以中心为基准放大1.2倍
        val mask = maskRect!!
        // The preview frame is landscape while the surface is portrait, so the mask's top and
        // bottom become the crop's left and right, and its left and right become the crop's top
        // and bottom. Before surfaceChanged has stored a size both dimensions are 0, and every
        // frame is dropped.
        val cropRect = if (surfaceWidth != 0 && surfaceHeight != 0) {
            // Example: a 1920x1080 preview on a 1080x2160 surface gives scaleX 1080/1080 = 1 and
            // scaleY 1920/2160 ≈ 0.889, so a mask top of 900 maps to a crop left of 800.
            val scaleX = previewHeight.toFloat() / surfaceWidth
            val scaleY = previewWidth.toFloat() / surfaceHeight
            val maskLeft = (mask.left * scaleX).toInt()
            val maskBottom = (mask.bottom * scaleY).toInt()
            val maskRight = (mask.right * scaleX).toInt()
            val cropLeft = CoordinateUtil.clamp((mask.top * scaleY).toInt(), previewWidth)
            val cropTop = CoordinateUtil.clamp(maskLeft, previewHeight)
            var cropRight = CoordinateUtil.clamp(maskBottom, previewWidth)
            var cropBottom = CoordinateUtil.clamp(maskRight, previewHeight)
            // An empty or inverted span is widened to 100 preview pixels, so the crop below always
            // has a positive size.
            if (cropRight <= cropLeft) {
                cropRight = cropLeft + 100
            }
            if (cropBottom <= cropTop) {
                cropBottom = cropTop + 100
            }
            val cropWidth = cropRight - cropLeft
            val cropHeight = cropBottom - cropTop
            if (cropWidth > 0 && cropHeight > 0) {
                // Example: crop left 800 and right 1360 give width 560, centre 1080 and half width
                // 672/2 = 336, so the enlarged crop runs 744..1416 before it is limited to the
                // frame.
                val centerX = (cropLeft + cropRight) / 2
                val centerY = (cropTop + cropBottom) / 2
                val halfWidth = (cropWidth * 1.2).toInt() / 2
                val halfHeight = (cropHeight * 1.2).toInt() / 2
                Rect(
                    maxOf(centerX - halfWidth, 0),
                    maxOf(centerY - halfHeight, 0),
                    minOf(centerX + halfWidth, previewWidth),
                    minOf(centerY + halfHeight, previewHeight)
                )
            } else {
                null
            }
        } else {
            null
        }
        if (cropRect == null) {
            scanning = false
            return
        }


        // 获取帧对应的参数
        val bitmap = try {
            // compressToJpeg takes cropRect directly, so cropping and JPEG encoding happen in one
            // step on the raw NV21 data.
            val yuvImage = YuvImage(
                data,
                ImageFormat.NV21,
                previewWidth,
                previewHeight,
                null
            )
            val out = ByteArrayOutputStream()
            yuvImage.compressToJpeg(cropRect, 80, out)
            val fullBitmap = BitmapFactory.decodeByteArray(
                out.toByteArray(), 0, out.size()
            )
            out.close()
            fullBitmap
        } catch (e: Exception) {
            Log.e("IDCardScanActivity","YUV转换失败", e)
            null
        }

        // A failed decode drops the frame and clears scanning, so another attempt can start.
        if (bitmap == null) {
            scanning = false
            return
        }

        val matrix = Matrix()
        // A 90 degree turn brings the landscape crop back to the portrait orientation of the card
        // on screen.
        matrix.postRotate(90f)
        val rotatedBitmaps: Bitmap = Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
        )
        var resize=rotatedBitmaps

        // 优化尺寸调整策略：既不能太小（影响OCR精度），也不能太大（影响请求时间）
        // 目标：保持高分辨率以确保OCR识别精度，同时通过质量压缩控制文件大小
        val targetRange = 300..8000
        // Example: a 280x400 rotated crop has minDim 280 < 300, so the scale is 300/280 ≈ 1.071
        // and the bitmap becomes 300x428. A 9000x500 crop would be shrunk by 8000/9000 instead.
        val minDim: Int = minOf(resize.width, resize.height).toInt()
        val maxDim: Int = maxOf(resize.width, resize.height).toInt()

        // 只在明显过小或过大时才调整尺寸，避免不必要的缩放造成精度损失
        if (minDim < targetRange.first) {
            // 照片过小，需要放大以确保OCR精度
            val scale = targetRange.first.toFloat() / minDim
            val newWidth = (resize.width * scale).toInt()
            val newHeight = (resize.height * scale).toInt()
            resize = resize.scale(newWidth, newHeight,true)
        } else if (maxDim > targetRange.last) {
            // 照片过大，需要缩小以控制文件大小，但保持足够精度
            val scale = targetRange.last.toFloat() / maxDim
            val newWidth = (resize.width * scale).toInt()
            val newHeight = (resize.height * scale).toInt()
            resize = resize.scale(newWidth, newHeight,true)
        }
        // 其他情况保持原尺寸，通过质量压缩控制大小

        // 阶梯式质量压缩策略：从高质量开始，逐步降低质量直到满足大小要求
        // 目标大小：≤1048576 bytes (1MiB)
        val dataUriPrefixes= arrayOf("data:image/jpeg;base64,","data:image/png;base64,")

        /**
         * Base64编码文件大小限制为：1048526 bytes
         *
         */
        var imageString = ""
        // Quality steps through 85 and 70 as JPEG, then 55 and 40 as PNG. If none fits, the loop
        // ends with quality 25, which triggers the fallback below.
        var quality = 85  // 从较高质量开始
        val minQuality = 40  // 最低质量40%，确保不会过度压缩

        // 阶梯式质量压缩算法：从高质量开始，平衡文件大小和识别精度
        // 目标大小：≤1048526 bytes
        while (quality >= minQuality) {
            var format = Bitmap.CompressFormat.JPEG
            val out = ByteArrayOutputStream()

            if (quality >= 70) {
                // 高质量使用JPEG格式
                resize.compress(Bitmap.CompressFormat.JPEG, quality, out)
                format = Bitmap.CompressFormat.JPEG
            } else {
                // 低质量时，如果JPEG压缩到quality70仍然过大，才考虑PNG
                resize.compress(Bitmap.CompressFormat.PNG, quality, out)
                format = Bitmap.CompressFormat.PNG
            }

            // The Base64 length is 4 * ceil(n / 3) for n compressed bytes, so the limit of 1048526
            // characters allows roughly 786 KB of image data.
            val testSize = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP).length

            if (testSize <= 1048526) {
                val jpegImageBytes = out.toByteArray()
                val jpegBase64 = Base64.encodeToString(jpegImageBytes, Base64.NO_WRAP)
                // Bitmap.CompressFormat lists JPEG at ordinal 0 and PNG at ordinal 1, so the index
                // picks the matching data URI prefix.
                imageString = dataUriPrefixes[(format?.ordinal ?: 0) % 2] + jpegBase64
                out.close()
                break
            }

            // 阶梯式降低质量：从85开始，每次降低15，确保渐进式压缩
            quality -= 15
            out.close()
        }

        // 如果最低质量仍然超过限制，说明图片本身太大，需要进一步缩小尺寸
        if (quality < minQuality) {
            // 图片本身太大，缩小到8000以内
            val scale = 8000.0f / (resize.takeIf { it.width > it.height }?.width ?: resize.height)
            // The scale is 8000 divided by the longer side. After the earlier resize that side is
            // at most 8000, so the scale is at least 1 and the bitmap is not shrunk further. The
            // result is then encoded once as JPEG at quality 100 with no size loop.
            val newWidth = (resize.width * scale).toInt()
            val newHeight = (resize.height * scale).toInt()
            val smallBitmap = resize.scale(newWidth, newHeight, true)

            // 使用JPEG格式、最高质量压缩
            val out = ByteArrayOutputStream()
            smallBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            val jpegImageBytes = out.toByteArray()
            val jpegBase64 = Base64.encodeToString(jpegImageBytes, Base64.NO_WRAP)
            out.close()
            imageString = "data:image/jpeg;base64,$jpegBase64"
        }

        // A string from the loop is at most 1048526 + 23 prefix characters = 1048549, below
        // 1048576, so this check can only reject a string from the fallback branch.
        if(imageString.length>1024*1024){
            runOnUiThread(ShowErrorTask(DEFAULT_CODE,this))
            scanning = false
            return
        }

        // The request is asynchronous; its outcome returns through OcrCallback to the presenter
        // and then to the onReqOcrIdCard callbacks below.
        val presenter = mPresenter as IDCardScanPresenter
        val params = HashMap<String, String>()
        params["image"] = imageString
        params["side"] = "front"
        (presenter.mModel as AccountModel).reqOcrIdCard(params, OcrCallback(presenter))

        // 释放调整后的Bitmap
        resize.recycle()
    }

    /**
     * This repeats the release in surfaceDestroyed; if that already ran, the camera is null and
     * the camera calls here do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 停止OCR识别并关闭线程池
        ocrBusy = false
        ocrExecutor.shutdown()

        // 释放相机
        val manager = cameraManager
        if (manager.isTorchOn) {
            manager.closeTorch()
        }
        manager.camera?.stopPreview()
        manager.camera?.setPreviewCallback(null)
        // Clearing the handler drops any messages or callbacks still queued on the camera manager,
        // so none fire against a released camera.
        manager.handler.removeCallbacksAndMessages(null)
        if (manager.isTorchOn) {
            manager.closeTorch()
        }
        manager.camera?.release()
        // Clearing camera and config lets the next startCamera run open afresh.
        manager.camera = null
        manager.config = null
    }


    /**
     * Unlike surfaceDestroyed, this stops the preview and the frame callback but keeps the camera
     * open.
     */
    override fun onPause() {
        super.onPause()
        // 暂停识别
        ocrBusy = false
        val manager = cameraManager
        manager.camera?.stopPreview()
        manager.camera?.setPreviewCallback(null)
        manager.handler.removeCallbacksAndMessages(null)
        if (manager.isTorchOn) {
            manager.closeTorch()
        }
    }

    /**
     * Any request failure clears scanning and queues a retry, so the scan does not stall after a
     * network error.
     */
    override fun onReqOcrIdCardError(code: String, msg: String?) {
        // 网络错误或其他非业务错误时，也需要重新拉起扫描任务以避免识别卡死
        scanning = false
        // ocrBusy stops a second retryTask from being queued while one is already pending on the
        // executor.
        if (!ocrBusy) {
            ocrBusy = true
            ocrExecutor.execute(retryTask)
        }
    }

    /**
     * The notification sound plays on every successful response, including one whose number is
     * null.
     */
    override fun onReqOcrIdCardSuccess(idCardResult: IdCardResultG) {
        //播放成功提示音
        val notification: Uri? =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val ringtone: Ringtone? =
            RingtoneManager.getRingtone(this.applicationContext, notification)
        ringtone?.play()

        // 检查number字段是否为null，如果为null说明解析失败
        if (idCardResult.number != null) {
            // The parsed result travels back to the caller under the "ocrResult" extra.
            val data = Intent()
            data.putExtra("ocrResult", idCardResult)
            setResult(RESULT_CANCELED, data)
            finish()
        } else {
            // 解析失败，继续扫描
            scanning = false
            // A response without a number is handled like an error: scanning is cleared and one
            // retry is queued.
            if (!ocrBusy) {
                ocrBusy = true
                ocrExecutor.execute(retryTask)
            }
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // 检查相机权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            // 权限已授予，启动相机
            startCamera()
        } else {
            // 权限未授予，请求权限
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                1001
            )
        }
    }

    /**
     * These sizes are the denominators of the surface-to-preview scale in handlePreviewFrame.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // 保存新的 Surface 尺寸用于坐标映射
        surfaceWidth = width
        surfaceHeight = height
    }

    /**
     * Frees the camera completely; the next surfaceCreated reopens it through startCamera.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // 强制停止OCR识别，防止在Surface销毁后继续处理帧
        ocrBusy = false
        val manager = cameraManager
        if (manager.isTorchOn) {
            manager.closeTorch()
        }
        manager.camera?.stopPreview()
        manager.camera?.setPreviewCallback(null)
        manager.handler.removeCallbacksAndMessages(null)
        if (manager.isTorchOn) {
            manager.closeTorch()
        }
        manager.camera?.release()
        manager.camera = null
        manager.config = null
    }

    /**
     * The presenter receives this activity both as its context and as its DataView, plus a new
     * AccountModel that handlePreviewFrame later uses to send requests.
     */
    override fun initPresenter(): IDCardScanPresenter {
        return IDCardScanPresenter(this,this,AccountModel())
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1001 matches the request code used in surfaceCreated; results for other codes are
        // ignored here.
        if (requestCode == 1001) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限授予，启动相机
                startCamera()
            } else {
                // 权限被拒绝，提示并退出
                Toast.makeText(this, "需要相机权限才能扫描身份证", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }
}
