/*
 * Robolectric tests of the text-to-audio screen. Typed text is handed to the speech engine's
 * synthesizeToFile, and the screen opens the voices screen on that file only after the engine
 * reports it done from another thread. An empty text is refused with a toast and never reaches the
 * engine. Both tests go through openTextToAudio, which also reports the engine as initialised.
 */
package com.talrevio.tech.voicechanger

import android.speech.tts.TextToSpeech
import android.widget.EditText
import com.talrevio.tech.voicechanger.presentation.fragments.VoicesFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TextToAudioTest {
    private fun AppDriver.openTextToAudio(): EditText {
        tap(R.id.textToAudio)
        assertEquals(R.id.textToAudioFragment, destination())
        // the host's speech engine binds
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        // Returns the text field, so callers can type into it before pressing a button.
        return view(R.id.editText)
    }

    @Test
    fun typedTextIsSynthesizedToAFileThatTheVoicesScreenOpens() {
        val app = launchToMainScreen()
        app.openTextToAudio().setText("Hello from the voice changer")
        app.tap(R.id.download)
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The exact typed text reaches the engine, and its target file already exists.
        assertEquals("Hello from the voice changer", engine.lastSynthesizeToFileText)
        val file = engine.lastSynthesizeToFile
        assertTrue(file.exists())

        // the spoken text ends first; the screen waits for the file
        app.advance(100)
        assertEquals(R.id.textToAudioFragment, app.destination())
        // the engine reports the file from its own thread
        Thread { engine.utteranceProgressListener.onDone(file.path) }.apply { start() }.join()
        // Once onDone has come from the other thread, 100 ms more let the app move to the voices
        // screen, which opens on the synthesized file.
        app.advance(100)
        assertEquals(R.id.voicesFragment, app.destination())
        assertEquals(file.path, (app.fragment as VoicesFragment).effectViewModel.filePath)
    }

    @Test
    fun emptyTextIsRefused() {
        val app = launchToMainScreen()
        app.openTextToAudio()
        // Pressing start with the field empty shows a toast, makes no synthesis call, and stays on
        // the screen.
        app.tap(R.id.start)
        assertEquals("Enter text to process.", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSynthesizeToFile)
        assertEquals(R.id.textToAudioFragment, app.destination())
    }
}
