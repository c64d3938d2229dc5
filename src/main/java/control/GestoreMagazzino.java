package control;

import exception.ExceptionEqualName;
import exception.ExceptionNegativeNumber;
import exception.ExceptionNegativeQty;

import java.util.ArrayList;

import model.ProdottoMagazzino;

/**Classe che rappresenta l'oggetto singleton che si occupa di gestire i prodotti e le operazioni a loro relative
 * contenuti nel magazzino**/


public class GestoreMagazzino extends Gestore<ProdottoMagazzino> {
	
	/**Unica istanza della classe GestoreMagazzino**/
	private static GestoreMagazzino magazzino = null;
	/**Indica il percorso del file che salva i dati relativi ai prodotti nel magazzino*/
	public static final String PERCORSO = "prodottimag.prod";
	
	/**Metodo che fornisce l'unica istanza della classe GestoreMagazzino
	 * @return l'unica istanza di GestoreMagazzino
	 *  **/
	public static GestoreMagazzino daiIstanza() {
		// Lazy creation is not synchronized, so it relies on being first called from a single
		// thread.
		if(magazzino == null) {
			GestoreMagazzino nuovo = new GestoreMagazzino();
			// Loading before the instance is kept means every caller sees the products saved in the file.
			nuovo.carica();
			magazzino = nuovo;
		}
		
		return magazzino;
	}

	@Override
	public String daiPercorso() {
		return PERCORSO;
	}
	
	@Override
	public ArrayList<ProdottoMagazzino> cerca(String testo) {
		
		ArrayList<ProdottoMagazzino> ret =  new ArrayList<ProdottoMagazzino>(20);
		
		for(ProdottoMagazzino prod : this.getList()) {
			// Matching is case sensitive and by substring; an empty text matches every product.
			if(prod.getNome().contains(testo))
				ret.add(prod);
		}
		
		return ret;
	}
	
	/**Metodo che aggiunge prodotti al magazzino
	 * @param prod oggetto prodotto da aggiungere
	 * @throws ExceptionEqualName se nel magazzino esiste già un prodotto con nome identico
	 *  **/
	public void aggiungiProdM(ProdottoMagazzino prod) throws ExceptionEqualName {
		
		// Names must be unique in the warehouse, so the duplicate check runs before a code is
		// assigned.
		for(ProdottoMagazzino p: this.getList()) {
			if(p.getNome().equals(prod.getNome()))
				throw new ExceptionEqualName();
		}
		
		prod.setCodice(this.assegnaCodice());
		prodotti.put(prod.getCodice(), prod);
		// Each change is saved immediately, so the file always mirrors the map after a successful
		// call.
		this.salva();
	}
	
	/**Metodo che rimuove un prodotto dal magazzino
	 * @param codice codice associato al prodotto da rimuovere
	 *  **/
	public void rimuoviProdM(int codice) {
		prodotti.remove(codice);
		this.salva();
	}
	
	/**Metodo che è responsabile di ordinare una certa quantità di prodotti nel magazzino
	 * @param codice della struttura dati che identifica il prodotto nel magazzino da ordinare
	 * @param quantità dei prodotti da ordinare
	 * @throws ExceptionNegativeNumber se la quantità inserita è minore o uguale a 0 (non ammessa)
	 *  **/
	public void ordinaProd(int codice, int quantita) throws ExceptionNegativeNumber {
		
		if(quantita <= 0)
			throw new ExceptionNegativeNumber();
		
		// An unknown code yields null here and the next line fails with a NullPointerException.
		ProdottoMagazzino prod = this.get(codice);
		
		int dispo = prod.getDisponibilita();
		prod.setDisponibilita(quantita + dispo);
		
		// Removing then putting under the same key has the same effect as a single put on the same
		// object.
		prodotti.remove(codice);
		prodotti.put(codice, prod);
		
		this.salva();
	}
	
	/**Metodo che manda dei prodotti nel negozio facendo scalare la disponibilità del prodotto nel magazzino
	 * se la quantità di prodotti rimasta a 0 identifica che il prodotto è stato completamente spostato e quindi
	 * prodotto rimosso
	 *  @param codice del prodotto da mandare nel negozio
	 * @param quantità di prodotti da mandare nel negozio
	 * @throws ExceptionNegativeQty se la quantità richiesta porta la disponibilità del prodotto a scendere sotto lo 0
	 * @throws  ExceptionNegativeNumber se la quantità richiesta non è positiva
	 *  **/
	public void mandaProd(int codice, int quantita) throws ExceptionNegativeNumber, ExceptionNegativeQty {
		int qty = 0; 
		if(quantita <= 0)
			throw new ExceptionNegativeNumber();
		
		ProdottoMagazzino prod = this.get(codice);
		
		int dispo = prod.getDisponibilita();
		
		// Example: 10 available and 4 sent leaves 6; sending exactly 10 removes the product
		// instead of keeping it at zero.
		qty = dispo - quantita;
		
		if (qty < 0)
			throw new ExceptionNegativeQty();
		else if(qty == 0)
			prodotti.remove(codice);
		else {
			// The new quantity is stored only when stock remains, because a product at zero is
			// removed.
			prod.setDisponibilita(qty);
			prodotti.remove(codice);
			prodotti.put(codice, prod);
		}
		
		this.salva();
	}
  	
}
