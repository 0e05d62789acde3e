package app.ui

class UtilityHolder4
