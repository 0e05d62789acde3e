package app.ui

class MenuItems {
}
