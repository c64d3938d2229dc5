package model;

import java.io.Serializable;

/**
 * Serializable is required because the managers write whole maps of products to a file.
 */
public class Prodotto implements IProdotto, Serializable { //Classe base per i prodotti del negozio e del magazzino
	/**
	 * Changing the fields without keeping this id compatible makes files saved earlier fail to
	 * load.
	 */
	private static final long serialVersionUID = 1L;  
	
	/**Variabile di classe che rappresenta il tipo del prodotto**/
	protected String tipo;
	/**Variabile di classe che rappresenta il nome del prodotto**/
	protected String nome;
	/**Variabile di classe che rappresenta il prezzo del prodotto**/
	protected float prezzo;
	
	/**Costruttore del prodotto
	 * @param tipo da attribuire al prodotto
	 * @param nome da attribuire al prodotto
	 * @param prezzo da attribuire al prodotto
	 *  **/
	public Prodotto(final String tipo, final String nome, final float prezzo) {
		this.tipo = tipo;
		this.nome = nome;
		// No checks are made, so a null name would break searches and name comparisons later.
		this.prezzo = prezzo;
	}

	public String getTipo() {
		return tipo;
	}

	public String getNome() {
		return nome;
	}

	public float getPrezzo() {
		return prezzo;
	}

}
