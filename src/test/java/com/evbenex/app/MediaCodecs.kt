/*
 * Registers an H.264 and an AAC decoder with Robolectric's shadow codec list and shadow
 * MediaCodec, so media lookups in tests find a decoder for each type. For each name and MIME pair,
 * install builds decoder capabilities, adds a codec info under that name to the codec list, then
 * registers a buffer callback under the same name.
 */
package com.evbenex.app

import android.media.MediaCodecInfo
import android.media.MediaFormat
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

/**
 * The host's media codecs, so the stand-in's sample plays: Robolectric's H.264 decoder (output =
 * input) and an AAC one giving a frame of silence (1024 16-bit mono samples) for each frame.
 */
object MediaCodecs {
    fun install() {
        for ((name, mime) in listOf("test.avc" to MediaFormat.MIMETYPE_VIDEO_AVC, "test.aac" to MediaFormat.MIMETYPE_AUDIO_AAC)) {
            // Only the video codec gets a colour format and a profile level; the AAC one gets
            // empty arrays.
            val video = mime.startsWith("video")
            val caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat().apply { setString(MediaFormat.KEY_MIME, mime) }).setIsEncoder(false)
                .setColorFormats(if (video) intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible) else intArrayOf())
                .setProfileLevels(if (video) arrayOf(MediaCodecInfo.CodecProfileLevel().apply {
                    // The AVC entry advertises High profile at level 6.2, so capability checks
                    // against it accept streams up to that profile and level.
                    profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh; level = MediaCodecInfo.CodecProfileLevel.AVCLevel62 }) else arrayOf())
                .build()
            // The codec list entry only makes the name visible to lookups; decoding behaviour
            // comes from the addDecoder call below, which must use the same name.
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(false).setCapabilities(caps).build())
            // Both buffer sizes are 100,000 bytes. The audio branch moves the input's position to
            // its limit so the whole frame counts as consumed, then writes 2048 zero bytes,
            // whatever the input's size.
            ShadowMediaCodec.addDecoder(name, ShadowMediaCodec.CodecConfig(100_000, 100_000) { input, output ->
                if (video) output.put(input) else { input.position(input.limit()); output.put(ByteArray(2048)) }
            })
        }
    }
}

