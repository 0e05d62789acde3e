package vh

class MenuItems {
}
