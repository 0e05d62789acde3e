package support

/** What a screen's dialog shows beside its id (BankIDActivity.showDialog); its callers read none of it yet. */
interface DialogSpec
