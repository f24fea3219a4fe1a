package animation;

/**
 * One frame of a page indicator's animation, handed to the drawer that knows its kind.
 */
public interface AnimationValue {
}
