package com.torrerix.page_step.data

/** The server's answer to "is this a new user": data.newUserProcess.newUserProcess. */
class isNewUser(val data: Data) {

    class Data(val newUserProcess: NewUserProcess?)

    class NewUserProcess(val newUserProcess: Boolean?)
}
