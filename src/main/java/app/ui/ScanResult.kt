package app.ui

/** The text that the MRZ scanner's recognizer read off one frame: all of it, and the lines of each text block. */
class ScanResult(val text: String, val textBlocks: List<List<String>>)
