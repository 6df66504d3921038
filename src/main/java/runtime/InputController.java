package runtime;

// Handles the runner's input callbacks; RunnerActivity only holds it.
public class InputController {
}
