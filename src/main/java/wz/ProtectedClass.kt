package wz

/** Marks a class that is kept under its name (the screens that name it). */
annotation class ProtectedClass
