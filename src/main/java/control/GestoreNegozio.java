package control;

import exception.ExceptionNegativeNumber;
import exception.ExceptionNegativeQty;

import java.util.ArrayList;

import model.ProdottoNegozio;

/**Classe che rappresenta l'oggetto singleton che si occupa di gestire i prodotti e le operazioni a loro relative
 * contenuti nel negozio**/

public class GestoreNegozio extends Gestore<ProdottoNegozio> {
	
	/**Unica istanza della classe GestoreNegozio**/
	private static GestoreNegozio negozio = null;
	/**Indica il percorso del file che salva i dati relativi ai prodotti nel negozio*/
	public static final String PERCORSO = "prodottineg.prod";
	
	/**Metodo che fornisce l'unica istanza della classe GestoreNegozio
	 * @return l'unica istanza di GestoreNegozio
	 *  **/
	public static GestoreNegozio daiIstanza() {
		if(negozio == null) {
			GestoreNegozio nuovo = new GestoreNegozio();
			nuovo.carica();
			negozio = nuovo;
		}
		
		return negozio;
	}

	@Override
	public String daiPercorso() {
		return PERCORSO;
	}
	
	@Override
	public ArrayList<ProdottoNegozio> cerca(String testo) {
		
		ArrayList<ProdottoNegozio> ret =  new ArrayList<ProdottoNegozio>(20);
		
		for(ProdottoNegozio prod : this.getList()) {
			if(prod.getNome().contains(testo))
				ret.add(prod);
		}
		
		return ret;
	}
	
	/**Metodo che aggiunge un prodotto al negozio
	 * @param prod oggetto prodotto da aggiungere
	 *  **/
	public void aggiungiProdN(ProdottoNegozio prod) {
		// No name check here, unlike the warehouse; duplicate names are accepted in the shop.
		prod.setCodice(assegnaCodice());
		prodotti.put(prod.getCodice(), prod);
		this.salva();
	}
	
	/**Metodo che rimuove un prodotto dal negozio
	 * @param codice del prodotto da rimuovere dal negozio
	 *  **/
	public void rimuoviProdN(int codice) {
		prodotti.remove(codice);
		this.salva();
	}
	
	/**Metodo che recupera la chiave di ricerca associata al nome identificativo di un prodotto
	 * @param nome del prodotto di cui occorre ricavare la chiave di ricerca
	 * @return la chiave del prodotto, -1 se non esiste
	 *  **/
	public int getChiave(String nome){
		
		for(ProdottoNegozio p: getList()){
			
			if(p.getNome().equals(nome))
				return p.getCodice();
		}
		// The value -1 means not found, which is why assigned codes start from zero or above.
		return -1;
	 }
	
	/**Metodo che è responsabile di vendere una certa quantità di prodotti nel negozio
	 * @param codice del prodotto da vendere
	 * @param quantità di prodotti da vendere
	 * @throws ExceptionNegativeQty se la quantità di prodotti, per la vendita, rende negativa la disponibilità del prodotto
	 * @throws ExceptionNegativeNumber se la quantità di prodotti, per la vendita, è negativa o nulla
	 *  **/
	public void vendiProd(int codice, int quantita) throws ExceptionNegativeNumber, ExceptionNegativeQty {
		int qty = 0; 
		if(quantita <= 0)
			throw new ExceptionNegativeNumber();
		
		ProdottoNegozio prod = this.get(codice);
		
		int dispo = prod.getDisponibilita();
		
		// Example: 5 available and 5 sold gives 0, so the product leaves the shop.
		qty = dispo - quantita;
		
		if (qty < 0)
			throw new ExceptionNegativeQty();
		
		prod.setDisponibilita(qty);
		
		if(qty == 0)
			prodotti.remove(codice);
		else {
			prodotti.remove(codice);
			prodotti.put(codice, prod);
		}
		
		this.salva();
		
	}
	
	/**Metodo responsabile di rendere effettive in memoria le modifiche inserite dall'utente relative ad un certo prodotto
	 * @param chiave di ricerca associata ad un certo prodotto nel negozio
	 * @param prodotto con le modifiche
	 *  **/
	public void modificaProd(int chiave, ProdottoNegozio pro){
		
		int qty = pro.getDisponibilita();
		// The quantity of the incoming product is added to the stored one, not used in its place.
		// Example: 3 stored plus 2 in the edit gives 5.
		int dispo=prodotti.get(chiave).getDisponibilita();
		pro.setDisponibilita(qty+dispo);
		pro.setCodice(chiave);
		prodotti.remove(chiave);
		prodotti.put(chiave, pro);
		this.salva();
}
	
	/**Metodo che controlla se nel negozio esiste un prodotto con nome uguale ad un certo nome passato come parametro
	 * @param nome che si vuole controllare
	 * @return vero se il nome esiste già nel negozio
	 *  **/
	 public boolean contieneNome(String nome){
		for(ProdottoNegozio p: getList()){
			
			if(p.getNome().equals(nome))
				return true;
		}
		return false;
	 }
	
}
