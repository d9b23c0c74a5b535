package app.dispatch

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Handler
import android.util.Log
import audio.AudioEventTask
import audio.AudioRenderer
import audiopreview.AudioPlayListener
import bits.BitGrid
import bits.CharsetEci
import cache.KeyCache
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.a_2
import com.bumptech.glide.load.data.k_2
import com.brarimex.lifescript.databinding.DialogEditTaskBinding
import com.brarimex.lifescript.ui.activity.BaseBottomSlideActivity
import com.brarimex.lifescript.ui.activity.ShareTargetActivity
import com.brarimex.lifescript.ui.activity.TaskChatActivity
import com.brarimex.lifescript.ui.view.OnDialogDismissListener
import com.brarimex.lifescript.ui.view.OnProgressListener
import com.brarimex.lifescript.util.OnPickResultListener
import com.brarimex.lifescript.util.OneKeyLoginUtil
import com.brarimex.lifescript.util.TaggedLogger
import com.google.android.exoplayer2.g1_2
import com.google.zxing.ChecksumException
import com.google.zxing.FormatException
import com.luck.picture.lib.adapter.holder.PreviewAudioHolder
import com.umeng.umverify.listener.UMPreLoginResultListener
import com.xiaomi.push.service.a1
import com.xiaomi.push.service.h0_2
import crypto.RandomSource
import ecblock.EcBlock
import encoder.DataEncoder
import extras.ExtraData
import galois.CorrectionException
import galois.GaloisFields
import helpers.Chars
import loader.AssetFetcherCreator
import loader.AssetResourceLoader
import loader.Loader
import loader.LoaderFactory
import loader.MultiLoaderFactory
import loader.UriFetcherCreator
import loader.UriModelLoader
import mediautil.MediaLog
import mediautil.MediaUtil
import photoview.PhotoAttacher
import photoview.ScaleGestureCallback
import playback.SessionListener
import pool.PooledItem
import preview.AudioPreviewCallback
import qrcode.QrBitStreamParser
import qrcode.QrDataMask
import qrcode.QrMirrorMetaData
import qrcode.QrMode
import qrparse.MatrixParser
import recognition.SpeechListener
import record.RecordHeader
import registry.EncoderEntry
import stream.ErrorCorrector
import stream.SessionTiming
import stream.StreamSource
import toast.ToastUtil
import urlloader.UrlLoader
import java.io.UnsupportedEncodingException
import java.lang.reflect.Field
import java.text.DecimalFormat
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.EnumMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch

/**
 * One class serves many callback roles. kind records which one, and every method casts target to
 * the type that role needs, so a mismatched target throws ClassCastException.
 */
class ObjectHolder : HostProvider, ScaleGestureCallback, LoaderFactory, AssetFetcherCreator, UriFetcherCreator,
    OnDialogDismissListener, OnPickResultListener, OnProgressListener, UMPreLoginResultListener, AudioPlayListener,
    SessionListener, SpeechListener {

    // Selects which role this holder plays; the type of target depends on it.
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    /**
     * kind chooses the initial target. The marker only tells this overload apart from the others.
     */
    constructor(marker: Byte, kind: Int) {
        this.kind = kind
        when (kind) {
            17 -> target = KeyCache(4)
            19 -> target = CopyOnWriteArrayList<Any>()
            20 -> {
                val table = Chars.table
                target = ArrayDeque<Any>(0)
            }
            // Kind 22 holds the Reed–Solomon corrector that decodeParser uses.
            22 -> target = ErrorCorrector(GaloisFields.qrField256, 9)
            25 -> target = ArrayList<Any>()
            else -> target = CountDownLatch(1)
        }
    }

    constructor(kind: Int, marker: Char) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(decimalPlaces: Int) {
        this.kind = 28
        applyDecimalPlaces(decimalPlaces)
    }

    /**
     * Access checks are switched off once here, so later reads of the field need no further setup.
     */
    constructor(field: Field) {
        this.kind = 16
        this.target = field
        field.isAccessible = true
    }

    /**
     * A null target gives null. A non-null target that is not a HostProvider throws.
     */
    override fun getTaggedLogger(): TaggedLogger? {
        val provider = target as HostProvider? ?: return null
        return provider.getTaggedLogger()
    }

    override fun getContext(): Context? {
        val provider = target as HostProvider? ?: return null
        return provider.getContext()
    }

    override fun onResult(result: ArrayList<*>) {
        Log.i((target as TaggedLogger).tag, "onResult:" + result.size)
    }

    /**
     * Throws FormatException for a bad layout or stream and ChecksumException when a block cannot
     * be corrected. target must be an ErrorCorrector, as built for kind 22.
     */
    fun decodeParser(parser: MatrixParser, hints: EnumMap<*, *>?): g1_2 {
        val version = parser.readVersion()
        val ecLevel = parser.readFormatInfo().ecLevel
        val formatInfo = parser.readFormatInfo()
        val parsedVersion = parser.readVersion()
        val dataMask = QrDataMask.values()[formatInfo.dataMask.toInt()]
        val matrix = parser.matrix as BitGrid
        val dimension = matrix.height
        // Unmasking changes the matrix itself, so it is no longer in its scanned state afterwards.
        dataMask.unmaskBitMatrix(matrix, dimension)

        // Mark the function patterns, which carry no data bits.
        val base = parsedVersion.versionNumber * 4
        // The symbol is 4·version + 17 modules per side: 21 for version 1, 45 for version 7.
        val size = base + 17
        val functionPattern = BitGrid(size, size)
        // Top-left finder, separator and format info take 9×9 modules. The top-right and
        // bottom-left areas are 8 by 9.
        functionPattern.setRegion(0, 0, 9, 9)
        val edge = base + 9
        functionPattern.setRegion(edge, 0, 8, 9)
        functionPattern.setRegion(0, edge, 9, 8)
        val centers = parsedVersion.alignmentCenters
        val max = centers.size
        for (x in 0 until max) {
            val top = centers[x] - 2
            for (y in 0 until max) {
                // Skip the alignment positions that would overlap the three finder patterns:
                // first/first, first/last and last/first.
                if ((x != 0 || y != 0 && y != max - 1) && (x != max - 1 || y != 0)) {
                    functionPattern.setRegion(centers[y] - 2, top, 5, 5)
                }
            }
        }
        // Timing patterns run along row and column 6.
        functionPattern.setRegion(6, 9, 1, base)
        functionPattern.setRegion(9, 6, base, 1)
        // Version 7 and above carry two 6×3 version-information blocks.
        if (parsedVersion.versionNumber > 6) {
            val offset = base + 6
            functionPattern.setRegion(offset, 0, 3, 6)
            functionPattern.setRegion(0, offset, 6, 3)
        }

        // Read the codewords column pair by column pair, alternating direction.
        val totalCodewords = parsedVersion.totalCodewords
        val codewords = ByteArray(totalCodewords)
        val last = dimension - 1
        var readingUp = true
        var codewordCount = 0
        var bitsRead = 0
        var currentByte = 0
        var column = last
        // Columns are read in pairs from the right. Column 6 is the vertical timing pattern, so
        // the pair shifts one column left to step over it.
        while (column > 0) {
            if (column == 6) {
                column--
            }
            for (count in 0 until dimension) {
                // The direction flips on each column pair, so the path zigzags up and down.
                val row = if (readingUp) last - count else count
                for (c in 0 until 2) {
                    val x = column - c
                    if (!functionPattern.get(x, row)) {
                        bitsRead++
                        currentByte = currentByte shl 1
                        if (matrix.get(x, row)) {
                            currentByte = currentByte or 1
                        }
                        // Bits are gathered most significant first, eight per codeword.
                        if (bitsRead == 8) {
                            codewords[codewordCount] = currentByte.toByte()
                            codewordCount++
                            bitsRead = 0
                            currentByte = 0
                        }
                    }
                }
            }
            readingUp = !readingUp
            column -= 2
        }
        // A codeword count that differs from the version's total means the symbol is malformed.
        if (codewordCount != totalCodewords) {
            throw FormatException.getFormatInstance()
        }
        if (totalCodewords != version.totalCodewords) {
            throw IllegalArgumentException()
        }

        // Split the interleaved codewords into their blocks.
        val ordinal = ecLevel.ordinal
        val ecBlocks = version.ecBlocks[ordinal]
        @Suppress("UNCHECKED_CAST")
        val blocks = ecBlocks.blocks as Array<EcBlock>
        var totalBlocks = 0
        for (block in blocks) {
            totalBlocks += block.count
        }
        val dataBlocks = arrayOfNulls<h0_2>(totalBlocks)
        var numResultBlocks = 0
        val ecCodewords = ecBlocks.ecCodewordsPerBlock
        for (block in blocks) {
            for (n in 0 until block.count) {
                val dataCodewords = block.dataCodewords
                dataBlocks[numResultBlocks] = h0_2(dataCodewords, ByteArray(ecCodewords + dataCodewords))
                numResultBlocks++
            }
        }
        // The shorter blocks come first. Longer blocks hold one more data codeword. For blocks of
        // 15, 15, 16 and 16 data codewords, this scan leaves longerBlocksStartAt at 2.
        val shorterBlocksTotalCodewords = dataBlocks[0]!!.b.size
        var longerBlocksStartAt = totalBlocks - 1
        while (longerBlocksStartAt >= 0 && dataBlocks[longerBlocksStartAt]!!.b.size != shorterBlocksTotalCodewords) {
            longerBlocksStartAt--
        }
        longerBlocksStartAt++
        val shorterBlocksNumDataCodewords = shorterBlocksTotalCodewords - ecCodewords
        var rawOffset = 0
        // Data codewords are interleaved round-robin, one from each block in turn, up to the
        // length of the shorter blocks.
        for (i in 0 until shorterBlocksNumDataCodewords) {
            for (j in 0 until numResultBlocks) {
                dataBlocks[j]!!.b[i] = codewords[rawOffset]
                rawOffset++
            }
        }
        // Only the longer blocks take one more data codeword.
        for (j in longerBlocksStartAt until numResultBlocks) {
            dataBlocks[j]!!.b[shorterBlocksNumDataCodewords] = codewords[rawOffset]
            rawOffset++
        }
        val blockLength = dataBlocks[0]!!.b.size
        for (i in shorterBlocksNumDataCodewords until blockLength) {
            for (j in 0 until numResultBlocks) {
                // The EC codewords of a longer block sit one index later, past its extra data
                // codeword.
                val index = if (j < longerBlocksStartAt) i else i + 1
                dataBlocks[j]!!.b[index] = codewords[rawOffset]
                rawOffset++
            }
        }

        // Error-correct each block and collect its data codewords.
        var totalBytes = 0
        for (i in 0 until totalBlocks) {
            totalBytes += dataBlocks[i]!!.a
        }
        val resultBytes = ByteArray(totalBytes)
        var resultOffset = 0
        for (i in 0 until totalBlocks) {
            val dataBlock = dataBlocks[i]!!
            val blockBytes = dataBlock.b
            val numDataCodewords = dataBlock.a
            val codewordInts = IntArray(blockBytes.size)
            for (k in codewordInts.indices) {
                // Bytes are signed in Kotlin, so they are masked to 0..255 before correction.
                codewordInts[k] = blockBytes[k].toInt() and 0xff
            }
            // Corrects codewordInts in place. The number of EC codewords is the block length minus
            // its data codewords.
            try {
                (target as ErrorCorrector).correct(blockBytes.size - numDataCodewords, codewordInts)
            } catch (e: CorrectionException) {
                throw ChecksumException.getChecksumInstance()
            }
            for (k in 0 until numDataCodewords) {
                blockBytes[k] = codewordInts[k].toByte()
            }
            for (k in 0 until numDataCodewords) {
                resultBytes[resultOffset] = blockBytes[k]
                resultOffset++
            }
        }

        // Parse the bit stream segment by segment.
        val alphanumericChars = QrBitStreamParser.alphanumericChars
        val bits = a1(resultBytes)
        val result = StringBuilder(50)
        val byteSegments = ArrayList<ByteArray>(1)
        var symbolSequence = -1
        var parityData = -1
        var fc1InEffect = false
        var currentCharacterSetEci: CharsetEci? = null
        try {
            var mode: QrMode
            do {
                // Fewer than 4 bits left ends the stream as if a terminator were read.
                mode = if (bits.g() < 4) QrMode.TERMINATOR else QrMode.forBits(bits.h(4))
                when (mode) {
                    QrMode.TERMINATOR -> {}
                    QrMode.FNC1_FIRST_POSITION, QrMode.FNC1_SECOND_POSITION -> fc1InEffect = true
                    QrMode.STRUCTURED_APPEND -> {
                        // Structured append needs 16 bits: an 8-bit sequence, then 8 bits of
                        // parity.
                        if (bits.g() < 16) {
                            throw FormatException.getFormatInstance()
                        }
                        symbolSequence = bits.h(8)
                        parityData = bits.h(8)
                    }
                    QrMode.ECI -> {
                        val firstByte = bits.h(8)
                        val value: Int
                        // The ECI designator is 1, 2 or 3 bytes, chosen by its leading bits: 0
                        // gives 7 bits, 10 gives 14 bits and 110 gives 21 bits. First byte 0x81
                        // followed by 0x02 gives (1 shl 8) or 2 = 258.
                        if ((firstByte and 0x80) == 0) {
                            value = firstByte and 0x7f
                        } else if ((firstByte and 0xc0) == 128) {
                            value = bits.h(8) or ((firstByte and 0x3f) shl 8)
                        } else {
                            if ((firstByte and 0xe0) != 192) {
                                throw FormatException.getFormatInstance()
                            }
                            value = ((firstByte and 0x1f) shl 16) or bits.h(16)
                        }
                        currentCharacterSetEci = CharsetEci.getCharacterSetECIByValue(value)
                        if (currentCharacterSetEci == null) {
                            throw FormatException.getFormatInstance()
                        }
                    }
                    QrMode.HANZI -> {
                        val subset = bits.h(4)
                        // The count width depends on the version. Only subset 1 is decoded here.
                        val countHanzi = bits.h(mode.getCharacterCountBits(version))
                        if (subset == 1) {
                            QrBitStreamParser.decodeHanziSegment(bits, result, countHanzi)
                        }
                    }
                    else -> {
                        val count = bits.h(mode.getCharacterCountBits(version))
                        when (mode) {
                            QrMode.NUMERIC -> QrBitStreamParser.decodeNumericSegment(bits, result, count)
                            QrMode.ALPHANUMERIC -> QrBitStreamParser.decodeAlphanumericSegment(bits, result, count, fc1InEffect)
                            QrMode.BYTE -> QrBitStreamParser.decodeByteSegment(bits, result, count, currentCharacterSetEci, byteSegments, hints)
                            QrMode.KANJI -> QrBitStreamParser.decodeKanjiSegment(bits, result, count)
                            else -> throw FormatException.getFormatInstance()
                        }
                    }
                }
            } while (mode != QrMode.TERMINATOR)
        } catch (e: IllegalArgumentException) {
            throw FormatException.getFormatInstance()
        }
        val text = result.toString()
        // segments is null, not empty, when there were no byte segments.
        val segments = if (byteSegments.isEmpty()) null else byteSegments
        val ecLevelName = ecLevel.toString()
        return g1_2(resultBytes, text, segments, ecLevelName, symbolSequence, parityData)
    }

    /**
     * Tries the matrix as read, then mirrored along its diagonal. A mirrored result carries
     * QrMirrorMetaData.
     */
    fun decodeMatrix(matrix: BitGrid, hints: EnumMap<*, *>?): g1_2 {
        val parser = MatrixParser(matrix)
        var formatError: FormatException? = null
        var checksumError: ChecksumException? = null
        try {
            return decodeParser(parser, hints)
        } catch (e: FormatException) {
            formatError = e
        } catch (e: ChecksumException) {
            checksumError = e
        }
        // Retry with the matrix mirrored along its diagonal.
        try {
            // decodeParser unmasked the matrix in place, so it is remasked before the second read.
            parser.remask()
            // Clear the cached version and format info so they are read again from the mirrored
            // matrix.
            parser.version = null
            parser.formatInfo = null
            parser.mirrored = true
            parser.readVersion()
            parser.readFormatInfo()
            var i = 0
            // Transpose in place. Where (i, j) and (j, i) differ, flipping both swaps them, and
            // equal pairs stay as they are.
            while (true) {
                val bits = parser.matrix as BitGrid
                if (i >= bits.width) {
                    break
                }
                for (j in i + 1 until bits.height) {
                    if (bits.get(i, j) != bits.get(j, i)) {
                        bits.flip(j, i)
                        bits.flip(i, j)
                    }
                }
                i++
            }
            val decoded = decodeParser(parser, hints)
            decoded.g = QrMirrorMetaData()
            return decoded
        } catch (e: FormatException) {
            // If the mirrored attempt also fails, its error is dropped and the first attempt's
            // error is thrown, with FormatException taking precedence.
            if (formatError != null) {
                throw formatError
            }
            throw checksumError!!
        } catch (e: ChecksumException) {
            if (formatError != null) {
                throw formatError
            }
            throw checksumError!!
        }
    }

    override fun buildAssetFetcher(manager: AssetManager, path: String): DataFetcher<*> {
        return k_2(manager, path, 0)
    }

    /**
     * The first entry whose dataClass is a supertype of dataClass wins, so registration order
     * decides between overlapping entries.
     */
    @Synchronized
    fun findForClass(dataClass: Class<*>): DataEncoder? {
        val size = (target as ArrayList<*>).size
        for (i in 0 until size) {
            val entry = (target as ArrayList<*>)[i] as EncoderEntry
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return entry.encoder
            }
        }
        return null
    }

    fun onAudioSinkError(error: Exception) {
        MediaLog.warn("MediaCodecAudioRenderer", "Audio sink error", error)
        val dispatcher = (target as AudioRenderer).eventDispatcher
        // With no handler the error is only logged and no event is posted.
        val handler = dispatcher.a as Handler?
        if (handler != null) {
            handler.post(AudioEventTask(dispatcher, error, 1))
        }
    }

    fun onSpeechError(errorMsg: String) {
        (target as TaskChatActivity).logger.e("Speech recognition error: $errorMsg")
        ToastUtil.show(errorMsg, false)
    }

    override fun buildUriFetcher(uri: Uri): DataFetcher<*> {
        return a_2(uri, target as ContentResolver, 0)
    }

    fun onScale(scaleFactor: Float, focusX: Float, focusY: Float, dx: Float, dy: Float) {
        val attacher = target as PhotoAttacher
        // Zooming out is always allowed. Zooming in stops once the scale reaches maxScale.
        if (attacher.getScale() < attacher.maxScale || scaleFactor < 1.0f) {
            attacher.suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
            attacher.suppMatrix.postTranslate(dx, dy)
            attacher.applyMatrix()
        }
    }

    fun onSeekingUnsupported() {
        val source = target as StreamSource
        source.seekable = false
        source.refreshSourceInfo()
    }

    fun onSourceInfoRefreshed(timing: SessionTiming) {
        val startTimeMs = timing.startTimeMs
        val stopTimeMs = timing.stopTimeMs
        // A start of 1000 ms and a stop of 3000 ms give 2,000,000 µs.
        val durationUs = MediaUtil.msToUs(stopTimeMs - startTimeMs)
        val source = target as StreamSource
        source.durationUs = durationUs
        // A stop time of -9223372036854775807 marks the session as live and not seekable. Any
        // other value makes it seekable.
        source.seekable = stopTimeMs != -9223372036854775807L
        source.live = stopTimeMs == -9223372036854775807L
        source.placeholder = false
        source.refreshSourceInfo()
    }

    override fun onCancel() {
        Log.i((target as TaggedLogger).tag, "PictureSelector onCancel")
    }

    override fun onDismiss() {
        // Kind 9 wraps a BaseBottomSlideActivity. Every other kind expects a ShareTargetActivity.
        when (kind) {
            9 -> {
                val activity: Activity = target as BaseBottomSlideActivity
                activity.finish()
                // Passing 0, 0 right after finishing turns off the exit animation.
                activity.overridePendingTransition(0, 0)
            }

            else -> {
                val activity = target as ShareTargetActivity
                ShareTargetActivity.finishNow(activity)
                activity.overridePendingTransition(0, 0)
            }
        }
    }

    override fun onTokenFailed(vendor: String, ret: String) {
        Log.e("OneKeyLoginUtil", "onTokenFailed(), Prefetching failed, vendor: $vendor, ret: $ret")
        val util = target as OneKeyLoginUtil
        util.phoneNumberAuthHelper.releasePreLoginResultListener()
        util.onFail?.invoke()
    }

    override fun onTokenSuccess(vendor: String) {
        Log.i("OneKeyLoginUtil", "onTokenSuccess(), The pre-acquisition number was successful, vendor: $vendor")
        val util = target as OneKeyLoginUtil
        util.phoneNumberAuthHelper.releasePreLoginResultListener()
        util.onFail?.invoke()
    }

    override fun onAudioAction() {
        val listener = (target as PreviewAudioHolder).g
        if (listener != null) {
            (listener as AudioPreviewCallback).handleAudioAction()
        }
    }

    /**
     * References are cleared before the item goes back to the pool, so a pooled item keeps no
     * objects alive.
     */
    @Synchronized
    fun release(item: PooledItem) {
        item.first = null
        item.second = null
        @Suppress("UNCHECKED_CAST")
        (target as ArrayDeque<Any>).offer(item)
    }

    /**
     * Two places give "###,###,###,##0.00". Zero places gives no decimal point.
     */
    fun applyDecimalPlaces(places: Int) {
        val buffer = StringBuffer()
        for (i in 0 until places) {
            if (i == 0) {
                buffer.append(".")
            }
            buffer.append("0")
        }
        target = DecimalFormat("###,###,###,##0" + buffer.toString())
    }

    /**
     * Kind 4 loads assets, kind 5 loads resources through a Uri loader, kind 6 loads from a Uri,
     * and every other kind loads URLs with the KeyCache in target.
     */
    override fun createLoader(factory: MultiLoaderFactory): Loader {
        when (kind) {
            4 -> {
                val manager = target as AssetManager
                return AssetResourceLoader(manager, this)
            }
            5 -> {
                val loader = factory.build(Uri::class.java, AssetFileDescriptor::class.java)
                val resources = target as Resources
                return AssetResourceLoader(resources, loader)
            }
            6 -> return UriModelLoader(this)
            else -> return UrlLoader(target as KeyCache)
        }
    }

    override fun onProgress(progress: Int) {
        (target as DialogEditTaskBinding).progressText.text = "$progress%"
    }

    companion object {

        @JvmField
        var instance: ObjectHolder? = null

        /**
         * Builds a packet from a two-character code, a little-endian timestamp,
         * the header fields, a little-endian sequence number and random padding.
         */
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildPacket(code: String, timestamp: Long, header: RecordHeader, sequence: Short, extra: ExtraData?): ObjectHolder {
            // The layout is 1 version byte, 2 code bytes, 8 time bytes, 2 random bytes, 1 type
            // byte, 1 flags byte, the payload, 2 sequence bytes, 2 random bytes, 1 zero byte and 4
            // random bytes. That comes to 24 bytes plus the payload length.
            val secureRandom = RandomSource.secureRandom
            val versionBytes = byteArrayOf(1)
            // code needs at least two characters, and only the low byte of each is kept.
            val codeBytes = byteArrayOf((code[0].code and 0xff).toByte(), (code[1].code and 0xff).toByte())
            val timeBytes = byteArrayOf(
                timestamp.toByte(), (timestamp shr 8).toByte(), (timestamp shr 16).toByte(), (timestamp shr 24).toByte(),
                (timestamp shr 32).toByte(), (timestamp shr 40).toByte(), (timestamp shr 48).toByte(), (timestamp shr 56).toByte()
            )
            val randomBytes1 = ByteArray(2)
            RandomSource.random().nextBytes(randomBytes1)
            header.validate()
            val typeBytes = byteArrayOf(header.type)
            val flagBytes = byteArrayOf(header.flags)
            val payloadBytes = header.payload.clone()
            // Little-endian: 0x0102 becomes 02 01.
            val sequenceBytes = byteArrayOf(sequence.toByte(), (sequence.toInt() shr 8).toByte())
            val randomBytes2 = ByteArray(2)
            RandomSource.random().nextBytes(randomBytes2)
            val emptyBytes = ByteArray(0)
            val zeroBytes = byteArrayOf(0)
            val emptyCopy = emptyBytes.clone()
            val randomBytes3 = ByteArray(4)
            RandomSource.random().nextBytes(randomBytes3)
            val parts = arrayOf(
                versionBytes, codeBytes, timeBytes, randomBytes1, typeBytes, flagBytes,
                payloadBytes, sequenceBytes, randomBytes2, zeroBytes, emptyCopy, randomBytes3
            )
            var total = 0
            // 12 must match the number of entries in parts.
            for (i in 0 until 12) {
                total += parts[i].size
            }
            var packet: ByteArray? = null
            var offset = 0
            for (i in 0 until 12) {
                val part = parts[i]
                if (packet == null) {
                    // The first part sizes the buffer to the full total, so later parts only need
                    // copying.
                    packet = part.copyOf(total)
                    offset = part.size
                } else {
                    System.arraycopy(part, 0, packet, offset, part.size)
                    offset += part.size
                }
            }
            return ObjectHolder(packet, 24)
        }

        /**
         * The instance is created once under the class lock. The char constructor leaves its
         * target null.
         */
        @JvmStatic
        fun getInstance(): ObjectHolder {
            if (instance == null) {
                synchronized(ObjectHolder::class.java) {
                    if (instance == null) {
                        instance = ObjectHolder(0, '\u0000')
                    }
                }
            }
            return instance!!
        }
    }
}
