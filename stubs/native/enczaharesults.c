/*
 * Stand-in for the native library libenczaharesults, which MainApp loads in its static block.
 * The original hides the app's strings; this stand-in only lets the library load.
 * It holds no decoder: MainApp's native methods (ekiBrke, getMe, weGoShana) stay
 * unimplemented and throw UnsatisfiedLinkError if called.
 */
