package com.bravirex.sdk_components.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.webkit.MimeTypeMap
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import com.bravirex.sdk_components.common.models.clean.DrivingLicense
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.common.models.clean.Passport
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Smallest acceptable short side, in pixels, of a selfie or of any image without a document rule.
 */
private const val DEFAULT_MIN_DIMENSION = 480

/**
 * Smallest acceptable short side of a photo of an identity document (passport, ID card, licence).
 */
private const val ID_DOCUMENT_MIN_DIMENSION = 600

/**
 * Smallest acceptable short side of a photo of any other document (proof of residence, custom
 * documents), which holds more text.
 */
private const val OTHER_DOCUMENT_MIN_DIMENSION = 800

/**
 * Smallest short side of a page rendered from a PDF.
 */
private const val PDF_MIN_DIMENSION = 1200

/**
 * Longest side, in pixels, that a processed image keeps; larger images are scaled down to it.
 */
private const val MAX_DIMENSION = 2048

/**
 * Used both for re-saved photos and for rendered PDF pages.
 */
private const val JPEG_QUALITY = 90

private const val IMAGE_EXTENSION = "jpg"

/**
 * The smallest short side, in pixels, accepted for a picture of the document [documentId]; a
 * rendered PDF page ([isPdf]) has its own, larger minimum.
 */
fun getMinDimensionFor(documentId: String, isPdf: Boolean = false): Int = when {
    // Checked first, so a rendered page of a passport still needs 1200.
    isPdf -> PDF_MIN_DIMENSION
    // Ids are compared exactly. Any other id, custom documents included, gets 800.
    documentId == Passport.DOC_ID_PASSPORT ||
        documentId == NationalId.DOC_ID_NATIONAL_ID ||
        documentId == DrivingLicense.DOC_ID_DRIVING_LICENSE -> ID_DOCUMENT_MIN_DIMENSION
    else -> OTHER_DOCUMENT_MIN_DIMENSION
}

/**
 * [getMinDimensionFor] for the document whose id is this string.
 */
@JvmName("getMinDimensionForDocumentId")
fun String.getMinDimensionFor(isPdf: Boolean = false): Int = getMinDimensionFor(this, isPdf)

/**
 * Whether this file is a PDF: it starts with the PDF signature or, when it cannot be read, has the
 * .pdf extension.
 */
fun File.isPdf(): Boolean = runCatching {
    // A file that cannot be opened falls back to the extension check.
    inputStream().use { input ->
        val header = ByteArray(PDF_SIGNATURE.size)
        // A single read must fill the header, so a file shorter than four bytes is not a PDF.
        input.read(header) == header.size && header.contentEquals(PDF_SIGNATURE)
    }
}.getOrElse { extension.equals("pdf", ignoreCase = true) }

/**
 * Property form of [isPdf].
 */
val File.isPdf: Boolean
    @JvmName("isPdfFile") get() = isPdf()

private val PDF_SIGNATURE = "%PDF".toByteArray(Charsets.US_ASCII)

/**
 * Path of a new JPEG file named [name] in the SDK's data folder. The same name always gives the
 * same path, so "temp" names one shared scratch file; the default name is unique.
 */
fun Context.getImagePath(name: String = UUID.randomUUID().toString()): String =
    File(AppFileManager.getDataDir(this), "$name.$IMAGE_EXTENSION").absolutePath

/**
 * Decodes the image at this path, turns it upright as its EXIF orientation says and scales it down
 * so its longest side is at most [MAX_DIMENSION] pixels. An image whose short side is below [min]
 * gives [BitmapTransformation.SmallImageError]; an unreadable one
 * [BitmapTransformation.BitmapDecodingError].
 */
fun String.rotateAndScaleDown(min: Int = DEFAULT_MIN_DIMENSION): BitmapTransformation {
    // Reads only the size, without allocating pixels.
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(this, bounds)
    // A non-positive size means the file is not a decodable image.
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return BitmapTransformation.BitmapDecodingError
    // Checked on the stored size. Rotation swaps the sides but keeps the short one.
    if (min(bounds.outWidth, bounds.outHeight) < min) return BitmapTransformation.SmallImageError

    // Decode at the largest power-of-two reduction that still leaves the long side at or above
    // MAX_DIMENSION, to save memory before the exact scaling below.
    var sampleSize = 1
    // E.g. 8000×6000 gives sample size 2 and decodes at 4000×3000, which is scaled below by 0.512
    // to 2048×1536.
    while (max(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= MAX_DIMENSION) sampleSize *= 2
    // Null when the pixels fail to decode.
    val decoded = BitmapFactory.decodeFile(this, BitmapFactory.Options().apply { inSampleSize = sampleSize })
        ?: return BitmapTransformation.BitmapDecodingError

    val matrix = Matrix()
    // An unreadable EXIF block is treated as no rotation.
    val rotation = runCatching { ExifInterface(this).rotationDegrees }.getOrDefault(0)
    if (rotation != 0) matrix.postRotate(rotation.toFloat())
    val longSide = max(decoded.width, decoded.height)
    if (longSide > MAX_DIMENSION) {
        val scale = MAX_DIMENSION.toFloat() / longSide
        matrix.postScale(scale, scale)
    }
    // Nothing to rotate or scale, so the decoded bitmap is returned without a copy.
    if (matrix.isIdentity) return BitmapTransformation.Success(decoded)
    val result = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
    // createBitmap may return the same instance, and recycling it then would break the result.
    if (result != decoded) decoded.recycle()
    return BitmapTransformation.Success(result)
}

/**
 * [rotateAndScaleDown] for the image at [path].
 */
@JvmName("rotateAndScaleDownImage")
fun rotateAndScaleDown(path: String, min: Int): BitmapTransformation = path.rotateAndScaleDown(min)

/**
 * Writes this bitmap as a JPEG to [newImgPath] and copies the EXIF data of the original image at
 * [oldImgPath] to it. The bitmap is already upright, so the orientation is reset to normal and the
 * size tags are set to the new size.
 */
fun Bitmap.compressWithExifData(oldImgPath: String, newImgPath: String) {
    // An existing file at newImgPath is overwritten.
    FileOutputStream(newImgPath).use { output ->
        compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, output)
    }
    // EXIF failures are swallowed, and the JPEG stays written without the copied tags.
    runCatching {
        val oldExif = ExifInterface(oldImgPath)
        val newExif = ExifInterface(newImgPath)
        EXIF_TAGS_TO_COPY.forEach { tag ->
            oldExif.getAttribute(tag)?.let { newExif.setAttribute(tag, it) }
        }
        // The pixels are already rotated, so a kept orientation tag would make viewers rotate them
        // again.
        newExif.setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL.toString())
        // The size tags describe the scaled bitmap, not the original.
        newExif.setAttribute(ExifInterface.TAG_IMAGE_WIDTH, width.toString())
        newExif.setAttribute(ExifInterface.TAG_IMAGE_LENGTH, height.toString())
        newExif.saveAttributes()
    }
}

/**
 * [compressWithExifData] for [bitmap].
 */
@JvmName("compressBitmapWithExifData")
fun compressWithExifData(bitmap: Bitmap, oldImgPath: String, newImgPath: String) {
    bitmap.compressWithExifData(oldImgPath, newImgPath)
}

/**
 * This includes the GPS tags, so the original's location is carried into the new file. Orientation
 * and size are set separately.
 */
private val EXIF_TAGS_TO_COPY = listOf(
    ExifInterface.TAG_DATETIME,
    ExifInterface.TAG_DATETIME_ORIGINAL,
    ExifInterface.TAG_DATETIME_DIGITIZED,
    ExifInterface.TAG_OFFSET_TIME,
    ExifInterface.TAG_OFFSET_TIME_ORIGINAL,
    ExifInterface.TAG_MAKE,
    ExifInterface.TAG_MODEL,
    ExifInterface.TAG_SOFTWARE,
    ExifInterface.TAG_EXPOSURE_TIME,
    ExifInterface.TAG_F_NUMBER,
    ExifInterface.TAG_ISO_SPEED_RATINGS,
    ExifInterface.TAG_FLASH,
    ExifInterface.TAG_FOCAL_LENGTH,
    ExifInterface.TAG_WHITE_BALANCE,
    ExifInterface.TAG_GPS_LATITUDE,
    ExifInterface.TAG_GPS_LATITUDE_REF,
    ExifInterface.TAG_GPS_LONGITUDE,
    ExifInterface.TAG_GPS_LONGITUDE_REF,
    ExifInterface.TAG_GPS_ALTITUDE,
    ExifInterface.TAG_GPS_ALTITUDE_REF,
    ExifInterface.TAG_GPS_TIMESTAMP,
    ExifInterface.TAG_GPS_DATESTAMP
)

/**
 * Copies the content at [uri] (for example a file picked in the gallery) into the app's cache,
 * keeping an extension that matches its MIME type. Null when the content cannot be read.
 */
fun Fragment.copyContentToCache(uri: Uri): File? {
    // A detached fragment gives null.
    val context = context ?: return null
    val resolver = context.contentResolver
    // The extension comes from the MIME type, then from the URI, then falls back to "tmp".
    val extension = resolver.getType(uri)
        ?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
        ?: MimeTypeMap.getFileExtensionFromUrl(uri.toString()).ifEmpty { "tmp" }
    // A random name, so copies never overwrite each other.
    val target = File(context.cacheDir, "${UUID.randomUUID()}.$extension")
    return runCatching {
        // Returns from the function before the target file is created.
        val input = resolver.openInputStream(uri) ?: return null
        input.use { source -> FileOutputStream(target).use { source.copyTo(it) } }
        target
    }.getOrElse {
        // Drops a partly copied file.
        target.delete()
        null
    }
}

/**
 * Renders every page of the PDF [file] to a JPEG in the SDK's data folder, each with a short side
 * of at least [minDimension] pixels. A file that is not a PDF gives
 * [PdfToImageTransformation.NotPdfFile]; a PDF that cannot be rendered
 * [PdfToImageTransformation.PdfTransformationError].
 */
fun Context.tryConvertPdfToImage(file: File, minDimension: Int): PdfToImageTransformation {
    if (!file.isPdf()) return PdfToImageTransformation.NotPdfFile(file.path)
    return runCatching {
        // use closes the descriptor and renderer on every path, the early returns included.
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
            PdfRenderer(descriptor).use { renderer ->
                if (renderer.pageCount == 0) return PdfToImageTransformation.PdfTransformationError
                // Pages are opened one at a time, each closed before the next.
                val paths = (0 until renderer.pageCount).map { index ->
                    val page = renderer.openPage(index)
                    // The width is chosen so that the shorter side of the page reaches the
                    // minimum, whether the page is portrait or landscape.
                    val width = if (page.width <= page.height) {
                        // Portrait page: the width is the short side. E.g. 1200 wide.
                        minDimension
                    } else {
                        (minDimension.toFloat() * page.width / page.height).roundToInt()
                    }
                    // On null, the page is closed here before the error is returned.
                    val bitmap = page.renderAndClose(width) ?: run {
                        page.close()
                        return PdfToImageTransformation.PdfTransformationError
                    }
                    val path = getImagePath()
                    // Each page goes to its own uniquely named file.
                    FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
                    // Recycled once written, so only one page's bitmap is held at a time.
                    bitmap.recycle()
                    path
                }
                PdfToImageTransformation.Success(paths)
            }
        }
    }.getOrElse { PdfToImageTransformation.PdfTransformationError }
}

/**
 * [tryConvertPdfToImage] with the context passed in.
 */
@JvmName("tryConvertPdfToImageWithContext")
fun tryConvertPdfToImage(context: Context, file: File, minDimension: Int): PdfToImageTransformation =
    context.tryConvertPdfToImage(file, minDimension)
