package exception;

/**
 * It extends Throwable directly, so it can only be caught as itself or as Throwable.
 */
public class ExceptionEqualName extends Throwable{

	private static final long serialVersionUID = 1L;
	
	/**Eccezione lanciata quando si cerca di aggiungere un prodotto il cui nome è uguale ad un prodotto già presente nel magazzino **/

}
