package exception;

/**
 * Checked through Throwable; callers must declare or catch it explicitly.
 */
public class ExceptionNegativeNumber extends Throwable{

	private static final long serialVersionUID = 1L;
	
	/** Eccezione lanciata quando la quantità indicata per un prodotto è uguale o minore di zero**/

}
