/*
 * Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit), which is not served here. It has the members
 * the app calls and does the real work with this machine's ffmpeg program: the command line is
 * split into arguments (quotes group an argument and are dropped), ffmpeg runs on a background
 * thread, and the callback gets ffmpeg's exit code and error output.
 */
package com.arthenica.ffmpegkit

import java.util.concurrent.Executors

class ReturnCode(val value: Int) {
    override fun toString() = value.toString()

    companion object {
        const val SUCCESS = 0
        const val CANCEL = 255

        @JvmStatic
        fun isSuccess(returnCode: ReturnCode?) = returnCode?.value == SUCCESS

        @JvmStatic
        fun isCancel(returnCode: ReturnCode?) = returnCode?.value == CANCEL
    }
}

class FFmpegSession internal constructor(val arguments: List<String>) {
    var returnCode: ReturnCode? = null
        internal set
    var output: String = ""
        internal set

    /** ffmpeg's output of a failed run, or null after a success. */
    val failStackTrace: String?
        get() = if (ReturnCode.isSuccess(returnCode)) null else output
}

fun interface FFmpegSessionCompleteCallback {
    fun apply(session: FFmpegSession)
}

object FFmpegKit {
    private val executor = Executors.newCachedThreadPool()

    /** Runs ffmpeg with the command's arguments and calls back from the background thread. */
    @JvmStatic
    fun executeAsync(command: String, callback: FFmpegSessionCompleteCallback): FFmpegSession {
        val session = FFmpegSession(parseArguments(command))
        executor.execute {
            run(session)
            callback.apply(session)
        }
        return session
    }

    private fun run(session: FFmpegSession) {
        try {
            val process = ProcessBuilder(listOf("ffmpeg", "-nostdin", "-hide_banner") + session.arguments)
                .redirectErrorStream(true)
                .start()
            session.output = process.inputStream.bufferedReader().readText()
            session.returnCode = ReturnCode(process.waitFor())
        } catch (e: Exception) {
            session.output = e.toString()
            session.returnCode = ReturnCode(1)
        }
    }

    /**
     * Splits at spaces outside quotes. A quote groups what it encloses into the current argument
     * and is dropped; a single quote inside double quotes is kept, as ffmpeg's filter syntax uses it.
     */
    @JvmStatic
    fun parseArguments(command: String): List<String> {
        val arguments = mutableListOf<String>()
        val current = StringBuilder()
        var inArgument = false
        var quote: Char? = null
        for (c in command) {
            when {
                quote == null && c.isWhitespace() -> {
                    if (inArgument) arguments.add(current.toString())
                    current.clear()
                    inArgument = false
                }
                quote == null && (c == '"' || c == '\'') -> {
                    quote = c
                    inArgument = true
                }
                c == quote -> quote = null
                else -> {
                    current.append(c)
                    inArgument = true
                }
            }
        }
        if (inArgument) arguments.add(current.toString())
        return arguments
    }
}
