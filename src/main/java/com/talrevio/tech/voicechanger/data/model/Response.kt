package com.talrevio.tech.voicechanger.data.model

/**
 * State of an effect conversion. Not sealed: screens handle only the states they show.
 */
abstract class Response {
    object Loading : Response()
    object Success : Response()
    object Error : Response()
    object Cancelled : Response()
    object Empty : Response()
}
