package model;

/**
 * Read-only view of a product shared by shop and warehouse items; it has no setters.
 */
public interface IProdotto {

	/**Metodo che dà il tipo al prodotto
	 * @return il tipo del prodotto
	 *  **/
	public String getTipo();
	
	/**Metodo che dà il nome al prodotto
	 * @return il nome del prodotto
	 *  **/
	public String getNome();
	
	/**Metodo che dà il prezzo al prodotto
	 * @return il prezzo del prodotto
	 *  **/
	public float getPrezzo();
}
