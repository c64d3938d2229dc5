package model;

import java.io.Serializable;

/**
 * Code and quantity live here, not in the base class, so each subclass keeps its own copy.
 */
public class ProdottoMagazzino extends Prodotto implements Serializable { //Classe per i prodotti nel magazzino
	/**
	 * Must stay stable for the warehouse file to keep loading.
	 */
	private static final long serialVersionUID = 1L;
	
	/**Variabile di classe che rappresenta il codice del prodotto**/
	private int codice;
	
	/**Variabile di classe che rappresenta la disponibilità del prodotto**/
	private int disponibilita;
	
	/**Costruttore del prodottoMagazzino
	 * @param tipo da attribuire al prodottoMagazzino
	 * @param nome da attribuire al prodottoMagazzino
	 * @param prezzo da attribuire al prodottoMagazzino
	 * @param disponibilità da attribuire al prodottoMagazzino
	 *  **/
	public ProdottoMagazzino(final String tipo, final String nome, final float prezzo, final int disponibilita){
		super(tipo, nome, prezzo);
		// The code is not set here; it keeps its default zero until the manager assigns one when
		// adding.
		this.disponibilita = disponibilita;
	}
	
	/**Metodo che fornisce la stringa contenitiva della descrizione del prodotto, creata apposta per implementare
	 * la stampa a schermo dell'elemento
	 *  **/
	@Override
	public String toString() {
		// Fields are separated by single spaces, one product per line when the manager joins them.
		return this.codice+" "+ this.tipo + " " + this.nome + " " + this.prezzo + " " +this.disponibilita; 
	}
	
	/**Metodo che setta la disponibilità dei prodotti
	 * @param disponibilità da attribuire al prodottoMagazzino
	 *  **/
	public void setDisponibilita(final int quantita) {
		// Any value is accepted; the manager checks that stock does not go negative before calling
		// this.
		disponibilita = quantita;
	}
	
	/**Metodo che setta il codice dei prodotti identificativo nel magazzino
	 * @param codice da attribuire al prodottoMagazzino
	 *  **/
	public void setCodice(final int code) {
		codice = code;
	}
	
	/**Metodo che fornisce il codice identificativo nel magazzino dei prodotti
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
	


}
