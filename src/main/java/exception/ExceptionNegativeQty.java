package exception;

/**
 * Separate from the non-positive case, so callers can tell a bad amount from too little stock.
 */
public class ExceptionNegativeQty extends Throwable{

	private static final long serialVersionUID = 1L;
	
	/** Eccezione lanciata quando si cerca di mandare o vendere un numero di prodotti maggiore rispetto a quello disponibile **/

}
