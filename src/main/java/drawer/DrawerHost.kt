package drawer

/** The activity that holds the navigation drawer (MainActivity): screens inside it close the drawer. */
interface DrawerHost {
    fun closeDrawer()
}
