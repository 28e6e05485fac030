/*
 * Each setter takes the desired state directly, so callers pass true or false instead of toggling.
 */
package unnamed;

/**
 * A view whose fullscreen, alignment, keyboard and status bar state can be set.
 */
public interface ViewHost {
   boolean isAttached();

   void setFullscreen(boolean fullscreen);

   void setBottomAligned(boolean bottomAligned);

   void setKeyboardVisible(boolean visible);

   void setStatusBarVisible(boolean visible);
}
