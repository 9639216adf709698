package com.telrofen.welcome_sdk.ui.camera.video_selfie

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import io.reactivex.Observable
import java.io.File
import java.nio.ByteBuffer

/**
 * Work on the videos of the video selfie.
 */
object AudioVideoUtils {

    /**
     * Each sample is read whole into this buffer, so no sample may be larger than 1 MiB (1024 ×
     * 1024 bytes).
     */
    private const val BUFFER_SIZE = 1024 * 1024

    /**
     * Joins the parts recorded for the steps (in the repository's video selfie folder, in the
     * order they were recorded) into the one video the server gets, and emits it.
     */
    @JvmStatic
    fun concatVideos(repository: IncodeWelcomeRepository): Observable<File> = Observable.fromCallable {
        // Sorted by the number after the last underscore, so "part_2" comes before "part_10"; a
        // name without a number counts as 0 and goes first.
        val parts = File(repository.videoSelfieTempPath)
            .listFiles { file -> file.isFile && file.extension == "mp4" }
            ?.sortedBy { it.nameWithoutExtension.substringAfterLast('_').toIntOrNull() ?: 0 }
            .orEmpty()
        // An empty or missing folder throws IllegalStateException, which the Observable emits as
        // an error.
        check(parts.isNotEmpty()) { "No part of the video selfie was recorded" }
        val output = File(repository.videoSelfiePath)
        output.parentFile?.mkdirs()
        concat(parts, output)
        output
    }

    /**
     * Copies the samples of [parts] one after the other into [output]; the tracks of the first
     * part (video, audio) give the output's tracks, and each part starts where the last ended.
     */
    private fun concat(parts: List<File>, output: File) {
        val muxer = MediaMuxer(output.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        val buffer = ByteBuffer.allocate(BUFFER_SIZE)
        val info = MediaCodec.BufferInfo()
        val muxerTracks = mutableMapOf<String, Int>()
        var offsetUs = 0L
        try {
            parts.forEachIndexed { index, part ->
                val extractor = MediaExtractor()
                try {
                    extractor.setDataSource(part.path)
                    val trackMimes = mutableMapOf<Int, String>()
                    for (track in 0 until extractor.trackCount) {
                        val format = extractor.getTrackFormat(track)
                        val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                        val kind = mime.substringBefore('/')
                        // Output tracks come from the first part only, one per kind; later parts
                        // write only the kinds the first part had.
                        if (index == 0 && kind !in muxerTracks) {
                            muxerTracks[kind] = muxer.addTrack(format)
                        }
                        if (kind in muxerTracks) {
                            extractor.selectTrack(track)
                            trackMimes[track] = kind
                        }
                    }
                    // A MediaMuxer starts only after all its tracks are added, which happens while
                    // the first part is read.
                    if (index == 0) {
                        muxer.start()
                    }
                    var lastSampleUs = 0L
                    while (true) {
                        val size = extractor.readSampleData(buffer, 0)
                        if (size < 0) {
                            break
                        }
                        val kind = trackMimes[extractor.sampleTrackIndex]
                        if (kind != null) {
                            info.set(0, size, offsetUs + extractor.sampleTime, extractor.sampleFlags)
                            muxer.writeSampleData(muxerTracks.getValue(kind), buffer, info)
                            lastSampleUs = maxOf(lastSampleUs, extractor.sampleTime)
                        }
                        extractor.advance()
                    }
                    // Shifts the next part past this one: if the last sample here is at 4,000,000
                    // µs, the next part starts at 4,000,001 µs.
                    offsetUs += lastSampleUs + 1
                } finally {
                    extractor.release()
                }
            }
        } finally {
            // A muxer with no tracks was never started, so stop() is not called on it.
            if (muxerTracks.isNotEmpty()) {
                muxer.stop()
            }
            muxer.release()
        }
    }
}
