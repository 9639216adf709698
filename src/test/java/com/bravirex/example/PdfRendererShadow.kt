package com.bravirex.example

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import kotlin.math.roundToInt
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * A test-side stand-in for the platform's PDF renderer ([PdfRenderer]), which has no working
 * implementation under Robolectric: it reads the PDF's bytes from the file descriptor it is given,
 * counts the file's page objects (`/Type /Page`) and gives each page the size of its `/MediaBox`
 * (A4 in points where it has none). Rendering leaves the bitmap as it is. Only what the SDK calls
 * is here. A test takes it with
 * `@Config(shadows = [PdfRendererShadow::class, PdfRendererShadow.PageShadow::class])`.
 */
@Implements(PdfRenderer::class)
class PdfRendererShadow {

    @RealObject
    private lateinit var renderer: PdfRenderer

    /**
     * Kept for close(). It is nulled there, so a second close() does nothing.
     */
    private var input: ParcelFileDescriptor? = null

    /** Width and height in points of each page, in the file's order. */
    internal var pageSizes: List<Pair<Int, Int>> = emptyList()

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        this.input = input
        // Not closed: that would close the descriptor, which stays the renderer's until close().
        val bytes = FileInputStream(input.fileDescriptor).readBytes()
        // ISO-8859-1 maps every byte to exactly one char, so binary streams do not break the
        // decode and the markers match byte for byte.
        pageSizes = pageSizes(String(bytes, Charsets.ISO_8859_1))
    }

    @Implementation
    protected fun getPageCount(): Int = pageSizes.size

    /**
     * Builds a real Page through its non-public constructor, and PageShadow then takes its size
     * from this renderer's pageSizes.
     */
    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java,
        ClassParameter.from(PdfRenderer::class.java, renderer),
        ClassParameter.from(Int::class.javaPrimitiveType, index)
    )

    @Implementation
    protected fun close() {
        input?.close()
        input = null
    }

    /** A page of the document: its size, a render that draws nothing, a close. */
    @Implements(PdfRenderer.Page::class)
    class PageShadow {

        private var width = 0
        private var height = 0

        @Implementation
        protected fun __constructor__(renderer: PdfRenderer, index: Int) {
            // An index outside 0 until getPageCount() throws IndexOutOfBoundsException here.
            val size = Shadow.extract<PdfRendererShadow>(renderer).pageSizes[index]
            width = size.first
            height = size.second
        }

        @Implementation
        protected fun getWidth(): Int = width

        @Implementation
        protected fun getHeight(): Int = height

        @Implementation
        protected fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) = Unit

        @Implementation
        protected fun close() = Unit
    }

    private companion object {
        /** A4 in points, a page's size where it names no media box. */
        const val A4_WIDTH = 595
        const val A4_HEIGHT = 842

        /**
         * The match is non-greedy, so each one ends at the first endobj and yields one object;
         * DOT_MATCHES_ALL lets an object span lines.
         */
        val OBJECT = Regex("""\bobj\b(.*?)\bendobj\b""", RegexOption.DOT_MATCHES_ALL)
        /**
         * The lookahead excludes /Pages, the page-tree node, so only leaf pages are counted.
         */
        val PAGE_TYPE = Regex("""/Type\s*/Page(?![A-Za-z0-9])""")
        val MEDIA_BOX = Regex("""/MediaBox\s*\[\s*([-\d.]+)\s+([-\d.]+)\s+([-\d.]+)\s+([-\d.]+)\s*]""")

        fun pageSizes(pdf: String): List<Pair<Int, Int>> =
            OBJECT.findAll(pdf).map { it.groupValues[1] }.filter { PAGE_TYPE.containsMatchIn(it) }.map { page ->
                val box = MEDIA_BOX.find(page)?.groupValues?.drop(1)?.map { it.toDouble() }
                    ?: return@map A4_WIDTH to A4_HEIGHT
                (box[2] - box[0]).roundToInt() to (box[3] - box[1]).roundToInt()
            }.toList()
    }
}
