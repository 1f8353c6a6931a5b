// Stand-in for the player-monitoring SDK, which no registry serves: the screen orientation it is told of.
package display

enum class Orientation {
    PORTRAIT,
    LANDSCAPE
}
