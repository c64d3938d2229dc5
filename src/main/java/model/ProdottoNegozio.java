package model;

import java.io.Serializable;

/**
 * Same layout as the warehouse product but a distinct class, so the two files hold different
 * types.
 */
public class ProdottoNegozio extends Prodotto implements Serializable { 
	/**
	 * Must stay stable for the shop file to keep loading.
	 */
	private static final long serialVersionUID = 1L;

	/**Variabile di classe che rappresenta il codice del prodotto**/
	private int codice;
	
	/**Variabile di classe che rappresenta la disponibilità del prodotto**/
	private int disponibilita;
	
	/**Costruttore del prodottoNegozio
	 * @param tipo da attribuire al prodottoNegozio
	 * @param nome da attribuire al prodottoNegozio
	 * @param prezzo da attribuire al prodottoNegozio
	 * @param disponibilità da attribuire al prodottoNegozio
	 *  **/
	public ProdottoNegozio(final String tipo, final String nome, final float prezzo, final int disponibilita){
		super(tipo, nome, prezzo);		
		// The code stays zero until the shop manager assigns one on add.
		this.disponibilita = disponibilita;
	}
	
	/**Metodo che fornisce la stringa contenitiva della descrizione del prodotto, creata apposta per implementare
	 * la stampa a schermo dell'elemento
	 *  **/
	@Override
	public String toString() {
		// The output order is code, type, name, price, quantity.
		return this.codice+" "+ this.tipo + " " + this.nome + " " + this.prezzo + " " +this.disponibilita;
	}
	
	/**Metodo che fornisce il codice identificativo nel negozio dei prodotti
	 * @return il codice del prodotto
	 *  **/
	public int getCodice() {
		return this.codice;
	}
	
	/**Metodo che fornisce il numero dei pezzi disponibili del prodotto
	 * @return la disponibilità del prodotto
	 *  **/
	public int getDisponibilita() {
		return this.disponibilita;
	}
	
	/**Metodo che setta la disponibilità dei prodotti
	 * @param disponibilità da attribuire al prodottoNegozio
	 *  **/
	public void setDisponibilita(final int quantita) {
		// No range check here; the selling code rejects results below zero beforehand.
		this.disponibilita = quantita;
	}
	/**Metodo che setta il codice dei prodotti identificativo nel negozio
	 * @param codice da attribuire al prodottoNegozio
	 *  **/
	public void setCodice(final int code){
		// Codes are set by the manager so that they match the keys of its map.
		this.codice = code;
		}
}
